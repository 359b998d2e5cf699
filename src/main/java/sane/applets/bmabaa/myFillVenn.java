/*
 * Turns a typed set term into a set of marked region names and draws that set as filled areas of a
 * three-oval diagram. parse strips spaces and runs the recursive parseTerm, which hands '/' and
 * '(' operands to parseThisComlement and parseThisBrackets. testPriority then refuses terms that
 * mix operators on one bracket level, and on success the parsed set replaces fillSet. fill reads
 * fillSet: "M" paints a rectangle with white oval holes placed by setCoordinates, an oval whose
 * four parts are all marked is filled whole, and other parts come from the span tables through
 * paint. isMarked and clearParsed read and reset the same fillSet, so a call to parse or
 * clearParsed changes what the next fill draws.
 */
package sane.applets.bmabaa;

import java.awt.Color;
import java.awt.Graphics;


public class myFillVenn{
   /**
    * Top-left corner used by fill for the rectangle and the three ovals; only setCoordinates sets
    * it. The span tables drawn by paint do not add it.
    */
   protected int xOffset = 0;
   protected int yOffset = 0;
   /**
    * Scale factor for fill: the rectangle is 52*RADIUS on each side and each oval is 32*RADIUS
    * across. RADIUS 5 gives a 260-pixel square and ovals 160 across. At the default 0, every shape
    * that fill draws directly has zero size.
    */
   protected int RADIUS = 0;

   /**
    * Set of marked region names queried by fill and isMarked. A successful parse replaces this
    * reference, and both parse and clearParsed empty the current object in place.
    */
   protected myFillSet fillSet=new myFillSet("fillVenn_fillSet");

   /**
    * Colour of every marked area. fill switches to white only for the three holes cut out of the
    * "M" rectangle.
    */
   public Color fillColor = Color.yellow;

   /**
    * Each row is one horizontal span {y, left x, right x} drawn by paint for the name "A". There
    * is one row per y, in ascending y order.
    */
   private int[][]showA={
           {22,137,160}
   ,{23,129,168}
   ,{24,123,174}
   ,{25,119,178}
   ,{26,115,182}
   ,{27,112,185}
   ,{28,108,189}
   ,{29,106,191}
   ,{30,103,194}
   ,{31,100,197}
   ,{32,98,199}
   ,{33,96,201}
   ,{34,94,203}
   ,{35,92,205}
   ,{36,90,207}
   ,{37,88,209}
   ,{38,86,211}
   ,{39,84,209}
   ,{40,82,208}
   ,{41,81,206}
   ,{42,79,205}
   ,{43,78,203}
   ,{44,76,202}
   ,{45,75,201}
   ,{46,74,199}
   ,{47,72,198}
   ,{48,71,197}
   ,{49,70,195}
   ,{50,68,194}
   ,{51,67,193}
   ,{52,66,192}
   ,{53,65,191}
   ,{54,64,190}
   ,{55,63,188}
   ,{56,61,187}
   ,{57,60,186}
   ,{58,59,185}
   ,{59,58,184}
   ,{60,57,183}
   ,{61,56,182}
   ,{62,56,182}
   ,{63,55,181}
   ,{64,54,180}
   ,{65,53,179}
   ,{66,52,178}
   ,{67,51,177}
   ,{68,50,176}
   ,{69,50,176}
   ,{70,49,175}
   ,{71,48,174}
   ,{72,47,173}
   ,{73,47,173}
   ,{74,46,172}
   ,{75,45,171}
   ,{76,44,170}
   ,{77,44,170}
   ,{78,43,169}
   ,{79,42,168}
   ,{80,42,168}
   ,{81,41,167}
   ,{82,40,166}
   ,{83,40,166}
   ,{84,39,165}
   ,{85,39,165}
   ,{86,38,164}
   ,{87,38,164}
   ,{88,37,163}
   ,{89,37,163}
   ,{90,36,162}
   ,{91,36,162}
   ,{92,35,161}
   ,{93,35,161}
   ,{94,34,160}
   ,{95,34,160}
   ,{96,33,159}
   ,{97,33,159}
   ,{98,32,158}
   ,{99,32,158}
   ,{100,31,157}
   ,{101,31,157}
   ,{102,31,157}
   ,{103,30,156}
   ,{104,30,156}
   ,{105,30,156}
   ,{106,29,155}
   ,{107,29,155}
   ,{108,28,154}
   ,{109,28,154}
   ,{110,28,154}
   ,{111,28,154}
   ,{112,27,153}
   ,{113,27,153}
   ,{114,27,153}
   ,{115,26,152}
   ,{116,26,152}
   ,{117,26,152}
   ,{118,26,152}
   ,{119,25,151}
   ,{120,25,151}
   ,{121,25,151}
   ,{122,25,151}
   ,{123,24,150}
   ,{124,24,150}
   ,{125,24,150}
   ,{126,24,150}
   ,{127,24,150}
   ,{128,24,150}
   ,{129,23,149}
   ,{130,23,149}
   ,{131,23,149}
   ,{132,23,149}
   ,{133,23,149}
   ,{134,23,149}
   ,{135,23,149}
   ,{136,23,149}
   ,{137,22,148}
   ,{138,22,148}
   ,{139,22,148}
   ,{140,22,148}
   ,{141,22,148}
   ,{142,22,148}
   ,{143,22,148}
   ,{144,22,148}
   ,{145,22,148}
   ,{146,22,148}
   ,{147,22,148}
   ,{148,22,148}
   ,{149,22,148}
   ,{150,22,148}
   ,{151,22,148}
   ,{152,22,148}
   ,{153,22,148}
   ,{154,22,148}
   ,{155,22,148}
   ,{156,22,148}
   ,{157,22,148}
   ,{158,22,148}
   ,{159,22,148}
   ,{160,22,148}
   ,{161,23,149}
   ,{162,23,149}
   ,{163,23,149}
   ,{164,23,149}
   ,{165,23,149}
   ,{166,23,147}
   ,{167,23,145}
   ,{168,23,144}
   ,{169,24,142}
   ,{170,24,141}
   ,{171,24,139}
   ,{172,24,138}
   ,{173,24,137}
   ,{174,24,135}
   ,{175,25,134}
   ,{176,25,133}
   ,{177,25,131}
   ,{178,25,130}
   ,{179,26,129}
   ,{180,26,128}
   ,{181,26,127}
   ,{182,26,126}
   ,{183,27,124}
   ,{184,27,123}
   ,{185,27,122}
   ,{186,28,121}
   ,{187,28,120}
   ,{188,28,119}
   ,{189,28,118}
   ,{190,29,118}
   ,{191,29,117}
   ,{192,30,116}
   ,{193,30,115}
   ,{194,30,114}
   ,{195,31,113}
   ,{196,31,112}
   ,{197,31,112}
   ,{198,32,111}
   ,{199,32,110}
   ,{200,33,109}
   ,{201,33,109}
   ,{202,34,108}
   ,{203,34,107}
   ,{204,35,106}
   ,{205,35,106}
   ,{206,36,105}
   ,{207,36,104}
   ,{208,37,104}
   ,{209,37,103}
   ,{210,38,102}
   ,{211,38,102}
   ,{212,39,101}
   ,{213,39,101}
   ,{214,40,100}
   ,{215,40,100}
   ,{216,41,99}
   ,{217,42,99}
   ,{218,42,98}
   ,{219,43,98}
   ,{220,44,97}
   ,{221,44,97}
   ,{222,45,96}
   ,{223,46,96}
   ,{224,47,95}
   ,{225,47,95}
   ,{226,48,94}
   ,{227,49,94}
   ,{228,50,93}
   ,{229,50,93}
   ,{230,51,93}
   ,{231,52,92}
   ,{232,53,92}
   ,{233,54,92}
   ,{234,55,91}
   ,{235,56,91}
   ,{236,56,90}
   ,{237,57,90}
   ,{238,58,90}
   ,{239,59,90}
   ,{240,60,89}
   ,{241,61,89}
   ,{242,63,89}
   ,{243,64,88}
   ,{244,65,88}
   ,{245,66,88}
   ,{246,67,88}
   ,{247,68,87}
   ,{248,70,87}
   ,{249,71,87}
   ,{250,72,87}
   ,{251,74,86}
   ,{252,75,86}
   ,{253,76,86}
   ,{254,78,86}
   ,{255,79,86}
   ,{256,81,86}
   ,{257,82,85}
   ,{258,84,85}
};
/**
 * Span rows for "AB" in the same {y, left x, right x} form. From y 149 on, two rows share each y,
 * so that line is drawn as two separate pieces with a gap between them. paint needs no special
 * case for this because it draws each row on its own.
 */
private int[][]showAB={
      {39,212,213}

   ,{40,210,215}

   ,{41,209,216}

   ,{42,207,218}

   ,{43,206,219}

   ,{44,204,221}

   ,{45,203,222}

   ,{46,202,223}

   ,{47,200,225}

   ,{48,199,226}

   ,{49,198,227}

   ,{50,196,229}

   ,{51,195,230}

   ,{52,194,231}

   ,{53,193,232}

   ,{54,192,233}

   ,{55,191,234}

   ,{56,189,236}

   ,{57,188,237}

   ,{58,187,238}

   ,{59,186,239}

   ,{60,185,240}

   ,{61,184,241}

   ,{62,184,241}

   ,{63,183,242}

   ,{64,182,243}

   ,{65,181,244}

   ,{66,180,245}

   ,{67,179,246}

   ,{68,178,247}

   ,{69,178,247}

   ,{70,177,248}

   ,{71,176,249}

   ,{72,175,250}

   ,{73,175,250}

   ,{74,174,251}

   ,{75,173,252}

   ,{76,172,253}

   ,{77,172,253}

   ,{78,171,254}

   ,{79,170,255}

   ,{80,170,255}

   ,{81,169,256}

   ,{82,168,257}

   ,{83,168,257}

   ,{84,167,258}

   ,{85,167,258}

   ,{86,166,259}

   ,{87,166,259}

   ,{88,165,260}

   ,{89,165,260}

   ,{90,164,261}

   ,{91,164,261}

   ,{92,163,262}

   ,{93,163,262}

   ,{94,162,263}

   ,{95,162,263}

   ,{96,161,264}

   ,{97,161,264}

   ,{98,160,265}

   ,{99,160,265}

   ,{100,159,266}

   ,{101,159,266}

   ,{102,159,266}

   ,{103,158,267}

   ,{104,158,267}

   ,{105,158,267}

   ,{106,157,268}

   ,{107,157,268}

   ,{108,156,269}

   ,{109,156,269}

   ,{110,156,269}

   ,{111,156,269}

   ,{112,155,270}

   ,{113,155,270}

   ,{114,155,270}

   ,{115,154,271}

   ,{116,154,271}

   ,{117,154,271}

   ,{118,154,271}

   ,{119,153,272}

   ,{120,153,272}

   ,{121,153,272}

   ,{122,153,272}

   ,{123,152,273}

   ,{124,152,273}

   ,{125,152,273}

   ,{126,152,273}

   ,{127,152,273}

   ,{128,152,273}

   ,{129,151,274}

   ,{130,151,274}

   ,{131,151,274}

   ,{132,151,274}

   ,{133,151,274}

   ,{134,151,274}

   ,{135,151,274}

   ,{136,151,274}

   ,{137,150,275}

   ,{138,150,275}

   ,{139,150,275}

   ,{140,150,275}

   ,{141,150,275}

   ,{142,150,275}

   ,{143,150,275}

   ,{144,150,275}

   ,{145,150,275}

   ,{146,150,275}

   ,{147,150,275}

   ,{148,150,275}

   ,{149,150,200}

   ,{149,225,275}

   ,{150,150,192}

   ,{150,233,275}

   ,{151,150,186}

   ,{151,239,275}

   ,{152,150,182}

   ,{152,243,275}

   ,{153,150,178}

   ,{153,247,275}

   ,{154,150,175}

   ,{154,250,275}

   ,{155,150,171}

   ,{155,254,275}

   ,{156,150,169}

   ,{156,256,275}

   ,{157,150,166}

   ,{157,259,275}

   ,{158,150,163}

   ,{158,262,275}

   ,{159,150,161}

   ,{159,264,275}

   ,{160,150,159}

   ,{160,266,275}

   ,{161,151,157}

   ,{161,268,274}

   ,{162,151,155}

   ,{162,270,274}

   ,{163,151,153}

   ,{163,272,274}

   ,{164,151,151}

   ,{164,274,274}
};
/**
 * Span rows for "B", one per y, in the same {y, left x, right x} form as the other tables.
 */
private int[][]showB={


      {22,265,288}

   ,{23,257,296}

   ,{24,251,302}

   ,{25,247,306}

   ,{26,243,310}

   ,{27,240,313}

   ,{28,236,317}

   ,{29,234,319}

   ,{30,231,322}

   ,{31,228,325}

   ,{32,226,327}

   ,{33,224,329}

   ,{34,222,331}

   ,{35,220,333}

   ,{36,218,335}

   ,{37,216,337}

   ,{38,214,339}

   ,{39,216,341}

   ,{40,217,343}

   ,{41,219,344}

   ,{42,220,346}

   ,{43,222,347}

   ,{44,223,349}

   ,{45,224,350}

   ,{46,226,351}

   ,{47,227,353}

   ,{48,228,354}

   ,{49,230,355}

   ,{50,231,357}

   ,{51,232,358}

   ,{52,233,359}

   ,{53,234,360}

   ,{54,235,361}

   ,{55,237,362}

   ,{56,238,364}

   ,{57,239,365}

   ,{58,240,366}

   ,{59,241,367}

   ,{60,242,368}

   ,{61,243,369}

   ,{62,243,369}

   ,{63,244,370}

   ,{64,245,371}

   ,{65,246,372}

   ,{66,247,373}

   ,{67,248,374}

   ,{68,249,375}

   ,{69,249,375}

   ,{70,250,376}

   ,{71,251,377}

   ,{72,252,378}

   ,{73,252,378}

   ,{74,253,379}

   ,{75,254,380}

   ,{76,255,381}

   ,{77,255,381}

   ,{78,256,382}

   ,{79,257,383}

   ,{80,257,383}

   ,{81,258,384}

   ,{82,259,385}

   ,{83,259,385}

   ,{84,260,386}

   ,{85,260,386}

   ,{86,261,387}

   ,{87,261,387}

   ,{88,262,388}

   ,{89,262,388}

   ,{90,263,389}

   ,{91,263,389}

   ,{92,264,390}

   ,{93,264,390}

   ,{94,265,391}

   ,{95,265,391}

   ,{96,266,392}

   ,{97,266,392}

   ,{98,267,393}

   ,{99,267,393}

   ,{100,268,394}

   ,{101,268,394}

   ,{102,268,394}

   ,{103,269,395}

   ,{104,269,395}

   ,{105,269,395}

   ,{106,270,396}

   ,{107,270,396}

   ,{108,271,397}

   ,{109,271,397}

   ,{110,271,397}

   ,{111,271,397}

   ,{112,272,398}

   ,{113,272,398}

   ,{114,272,398}

   ,{115,273,399}

   ,{116,273,399}

   ,{117,273,399}

   ,{118,273,399}

   ,{119,274,400}

   ,{120,274,400}

   ,{121,274,400}

   ,{122,274,400}

   ,{123,275,401}

   ,{124,275,401}

   ,{125,275,401}

   ,{126,275,401}

   ,{127,275,401}

   ,{128,275,401}

   ,{129,276,402}

   ,{130,276,402}

   ,{131,276,402}

   ,{132,276,402}

   ,{133,276,402}

   ,{134,276,402}

   ,{135,276,402}

   ,{136,276,402}

   ,{137,277,403}

   ,{138,277,403}

   ,{139,277,403}

   ,{140,277,403}

   ,{141,277,403}

   ,{142,277,403}

   ,{143,277,403}

   ,{144,277,403}

   ,{145,277,403}

   ,{146,277,403}

   ,{147,277,403}

   ,{148,277,403}

   ,{149,277,403}

   ,{150,277,403}

   ,{151,277,403}

   ,{152,277,403}

   ,{153,277,403}

   ,{154,277,403}

   ,{155,277,403}

   ,{156,277,403}

   ,{157,277,403}

   ,{158,277,403}

   ,{159,277,403}

   ,{160,277,403}

   ,{161,276,402}

   ,{162,276,402}

   ,{163,276,402}

   ,{164,276,402}

   ,{165,276,402}

   ,{166,278,402}

   ,{167,280,402}

   ,{168,281,402}

   ,{169,283,401}

   ,{170,284,401}

   ,{171,286,401}

   ,{172,287,401}

   ,{173,288,401}

   ,{174,290,401}

   ,{175,291,400}

   ,{176,292,400}

   ,{177,294,400}

   ,{178,295,400}

   ,{179,296,399}

   ,{180,297,399}

   ,{181,298,399}

   ,{182,299,399}

   ,{183,301,398}

   ,{184,302,398}

   ,{185,303,398}

   ,{186,304,397}

   ,{187,305,397}

   ,{188,306,397}

   ,{189,307,397}

   ,{190,307,396}

   ,{191,308,396}

   ,{192,309,395}

   ,{193,310,395}

   ,{194,311,395}

   ,{195,312,394}

   ,{196,313,394}

   ,{197,313,394}

   ,{198,314,393}

   ,{199,315,393}

   ,{200,316,392}

   ,{201,316,392}

   ,{202,317,391}

   ,{203,318,391}

   ,{204,319,390}

   ,{205,319,390}

   ,{206,320,389}

   ,{207,321,389}

   ,{208,321,388}

   ,{209,322,388}

   ,{210,323,387}

   ,{211,323,387}

   ,{212,324,386}

   ,{213,324,386}

   ,{214,325,385}

   ,{215,325,385}

   ,{216,326,384}

   ,{217,326,383}

   ,{218,327,383}

   ,{219,327,382}

   ,{220,328,381}

   ,{221,328,381}

   ,{222,329,380}

   ,{223,329,379}

   ,{224,330,378}

   ,{225,330,378}

   ,{226,331,377}

   ,{227,331,376}

   ,{228,332,375}

   ,{229,332,375}

   ,{230,332,374}

   ,{231,333,373}

   ,{232,333,372}

   ,{233,333,371}

   ,{234,334,370}

   ,{235,334,369}

   ,{236,335,369}

   ,{237,335,368}

   ,{238,335,367}

   ,{239,335,366}

   ,{240,336,365}

   ,{241,336,364}

   ,{242,336,362}

   ,{243,337,361}

   ,{244,337,360}

   ,{245,337,359}

   ,{246,337,358}

   ,{247,338,357}

   ,{248,338,355}

   ,{249,338,354}

   ,{250,338,353}

   ,{251,339,351}

   ,{252,339,350}

   ,{253,339,349}

   ,{254,339,347}

   ,{255,339,346}

   ,{256,339,344}

   ,{257,340,343}

   ,{258,340,341}
};
/**
 * Span rows for "AC" in {y, left x, right x} form. fill draws them only from its first branch,
 * when the first oval is not filled whole.
 */
private int[][]showAC={
      {167,148,149}

   ,{168,146,149}

   ,{169,145,150}

   ,{170,143,150}

   ,{171,142,150}

   ,{172,140,150}

   ,{173,139,150}

   ,{174,138,150}

   ,{175,136,151}

   ,{176,135,151}

   ,{177,134,151}

   ,{178,132,151}

   ,{179,131,152}

   ,{180,130,152}

   ,{181,129,152}

   ,{182,128,152}

   ,{183,127,153}

   ,{184,125,153}

   ,{185,124,153}

   ,{186,123,154}

   ,{187,122,154}

   ,{188,121,154}

   ,{189,120,154}

   ,{190,120,155}

   ,{191,119,155}

   ,{192,118,156}

   ,{193,117,156}

   ,{194,116,156}

   ,{195,115,157}

   ,{196,114,157}

   ,{197,114,157}

   ,{198,113,158}

   ,{199,112,158}

   ,{200,111,159}

   ,{201,111,159}

   ,{202,110,160}

   ,{203,109,160}

   ,{204,108,161}

   ,{205,108,161}

   ,{206,107,162}

   ,{207,106,162}

   ,{208,106,163}

   ,{209,105,163}

   ,{210,104,164}

   ,{211,104,164}

   ,{212,103,165}

   ,{213,103,165}

   ,{214,102,166}

   ,{215,102,166}

   ,{216,101,167}

   ,{217,101,168}

   ,{218,100,168}

   ,{219,100,169}

   ,{220,99,170}

   ,{221,99,170}

   ,{222,98,171}

   ,{223,98,172}

   ,{224,97,173}

   ,{225,97,173}

   ,{226,96,174}

   ,{227,96,175}

   ,{228,95,176}

   ,{229,95,176}

   ,{230,95,177}

   ,{231,94,178}

   ,{232,94,179}

   ,{233,94,180}

   ,{234,93,181}

   ,{235,93,182}

   ,{236,92,182}

   ,{237,92,183}

   ,{238,92,184}

   ,{239,92,185}

   ,{240,91,186}

   ,{241,91,187}

   ,{242,91,188}

   ,{243,90,190}

   ,{244,90,191}

   ,{245,90,192}

   ,{246,90,193}

   ,{247,89,194}

   ,{248,89,195}

   ,{249,89,197}

   ,{250,89,198}

   ,{251,88,199}

   ,{252,88,201}

   ,{253,88,202}

   ,{254,88,203}

   ,{255,88,205}

   ,{256,88,206}

   ,{257,87,208}

   ,{258,87,209}

   ,{259,87,211}

   ,{260,88,209}

   ,{261,90,207}

   ,{262,92,205}

   ,{263,94,203}

   ,{264,96,201}

   ,{265,98,199}

   ,{266,100,197}

   ,{267,103,194}

   ,{268,106,191}

   ,{269,108,189}

   ,{270,112,185}

   ,{271,115,182}

   ,{272,119,178}

   ,{273,123,174}

   ,{274,129,168}

   ,{275,137,160}
};
/**
 * Span rows for "ABC". fill draws this table only from the A branch, so it is used only when "ABC"
 * is marked and not all of "A", "AB", "AC" and "ABC" are.
 */
private int[][]showABC={
      {150,201,224}

   ,{151,193,232}

   ,{152,187,238}

   ,{153,183,242}

   ,{154,179,246}

   ,{155,176,249}

   ,{156,172,253}

   ,{157,170,255}

   ,{158,167,258}

   ,{159,164,261}

   ,{160,162,263}

   ,{161,160,265}

   ,{162,158,267}

   ,{163,156,269}

   ,{164,154,271}

   ,{165,152,273}

   ,{166,151,274}

   ,{167,151,274}

   ,{168,151,274}

   ,{169,152,273}

   ,{170,152,273}

   ,{171,152,273}

   ,{172,152,273}

   ,{173,152,273}

   ,{174,152,273}

   ,{175,153,272}

   ,{176,153,272}

   ,{177,153,272}

   ,{178,153,272}

   ,{179,154,271}

   ,{180,154,271}

   ,{181,154,271}

   ,{182,154,271}

   ,{183,155,270}

   ,{184,155,270}

   ,{185,155,270}

   ,{186,156,269}

   ,{187,156,269}

   ,{188,156,269}

   ,{189,156,269}

   ,{190,157,268}

   ,{191,157,268}

   ,{192,158,267}

   ,{193,158,267}

   ,{194,158,267}

   ,{195,159,266}

   ,{196,159,266}

   ,{197,159,266}

   ,{198,160,265}

   ,{199,160,265}

   ,{200,161,264}

   ,{201,161,264}

   ,{202,162,263}

   ,{203,162,263}

   ,{204,163,262}

   ,{205,163,262}

   ,{206,164,261}

   ,{207,164,261}

   ,{208,165,260}

   ,{209,165,260}

   ,{210,166,259}

   ,{211,166,259}

   ,{212,167,258}

   ,{213,167,258}

   ,{214,168,257}

   ,{215,168,257}

   ,{216,169,256}

   ,{217,170,255}

   ,{218,170,255}

   ,{219,171,254}

   ,{220,172,253}

   ,{221,172,253}

   ,{222,173,252}

   ,{223,174,251}

   ,{224,175,250}

   ,{225,175,250}

   ,{226,176,249}

   ,{227,177,248}

   ,{228,178,247}

   ,{229,178,247}

   ,{230,179,246}

   ,{231,180,245}

   ,{232,181,244}

   ,{233,182,243}

   ,{234,183,242}

   ,{235,184,241}

   ,{236,184,241}

   ,{237,185,240}

   ,{238,186,239}

   ,{239,187,238}

   ,{240,188,237}

   ,{241,189,236}

   ,{242,191,234}

   ,{243,192,233}

   ,{244,193,232}

   ,{245,194,231}

   ,{246,195,230}

   ,{247,196,229}

   ,{248,198,227}

   ,{249,199,226}

   ,{250,200,225}

   ,{251,202,223}

   ,{252,203,222}

   ,{253,204,221}

   ,{254,206,219}

   ,{255,207,218}

   ,{256,209,216}

   ,{257,210,215}

   ,{258,212,213}
};
/**
 * Span rows for "BC". fill draws them only when the second oval is not filled whole.
 */
private int[][]showBC={
      {167,276,277}
   ,{168,276,279}
   ,{169,275,280}
   ,{170,275,282}
   ,{171,275,283}
   ,{172,275,285}
   ,{173,275,286}
   ,{174,275,287}
   ,{175,274,289}
   ,{176,274,290}
   ,{177,274,291}
   ,{178,274,293}
   ,{179,273,294}
   ,{180,273,295}
   ,{181,273,296}
   ,{182,273,297}
   ,{183,272,298}
   ,{184,272,300}
   ,{185,272,301}
   ,{186,271,302}
   ,{187,271,303}
   ,{188,271,304}
   ,{189,271,305}
   ,{190,270,305}
   ,{191,270,306}
   ,{192,269,307}
   ,{193,269,308}
   ,{194,269,309}
   ,{195,268,310}
   ,{196,268,311}
   ,{197,268,311}
   ,{198,267,312}
   ,{199,267,313}
   ,{200,266,314}
   ,{201,266,314}
   ,{202,265,315}
   ,{203,265,316}
   ,{204,264,317}
   ,{205,264,317}
   ,{206,263,318}
   ,{207,263,319}
   ,{208,262,319}
   ,{209,262,320}
   ,{210,261,321}
   ,{211,261,321}
   ,{212,260,322}
   ,{213,260,322}
   ,{214,259,323}
   ,{215,259,323}
   ,{216,258,324}
   ,{217,257,324}
   ,{218,257,325}
   ,{219,256,325}
   ,{220,255,326}
   ,{221,255,326}
   ,{222,254,327}
   ,{223,253,327}
   ,{224,252,328}
   ,{225,252,328}
   ,{226,251,329}
   ,{227,250,329}
   ,{228,249,330}
   ,{229,249,330}
   ,{230,248,330}
   ,{231,247,331}
   ,{232,246,331}
   ,{233,245,331}
   ,{234,244,332}
   ,{235,243,332}
   ,{236,243,333}
   ,{237,242,333}
   ,{238,241,333}
   ,{239,240,333}
   ,{240,239,334}
   ,{241,238,334}
   ,{242,237,334}
   ,{243,235,335}
   ,{244,234,335}
   ,{245,233,335}
   ,{246,232,335}
   ,{247,231,336}
   ,{248,230,336}
   ,{249,228,336}
   ,{250,227,336}
   ,{251,226,337}
   ,{252,224,337}
   ,{253,223,337}
   ,{254,222,337}
   ,{255,220,337}
   ,{256,219,337}
   ,{257,217,338}
   ,{258,216,338}
   ,{259,214,338}
   ,{260,216,337}
   ,{261,218,335}
   ,{262,220,333}
   ,{263,222,331}
   ,{264,224,329}
   ,{265,226,327}
   ,{266,228,325}
   ,{267,231,322}
   ,{268,234,319}
   ,{269,236,317}
   ,{270,240,313}
   ,{271,243,310}
   ,{272,247,306}
   ,{273,251,302}
   ,{274,257,296}
   ,{275,265,288}

};
/**
 * Span rows for "C". From y 261 to 276, three rows share each y, so those lines are drawn in three
 * pieces. From y 277 on, each line has a single span.
 */
private int[][]showC={
      {260,212,213}
      
      ,{261,87,87}
      ,{261,210,215}
      ,{261,338,338}
      
      ,{262,87,89}
      ,{262,208,217}
      ,{262,336,338}
      
      ,{263,87,91}
      ,{263,206,219}
      ,{263,334,338}
      
      ,{264,87,93}
      ,{264,204,221}
      ,{264,332,338}
      
      ,{265,86,95}
      ,{265,202,223}
      ,{265,330,339}
      
      ,{266,86,97}
      ,{266,200,225}
      ,{266,328,339}
      
      ,{267,86,99}
      ,{267,198,227}
      ,{267,326,339}
      
      ,{268,86,102}
      ,{268,195,230}
      ,{268,323,339}
      
      ,{269,86,105}
      ,{269,192,233}
      ,{269,320,339}
      
      ,{270,86,107}
      ,{270,190,235}
      ,{270,318,339}
      
      ,{271,86,111}
      ,{271,186,239}
      ,{271,314,339}
      
      ,{272,86,114}
      ,{272,183,242}
      ,{272,311,339}
      
      ,{273,86,118}
      ,{273,179,246}
      ,{273,307,339}
      
      ,{274,86,122}
      ,{274,175,250}
      ,{274,303,339}
      
      ,{275,86,128}
      ,{275,169,256}
      ,{275,297,339}
      
      ,{276,86,136}
      ,{276,161,264}
      ,{276,289,339}
      
      ,{277,86,339}
      
      ,{278,86,339}
      
      ,{279,86,339}
      
      ,{280,86,339}
      
      ,{281,86,339}
      
      ,{282,86,339}
      
      ,{283,86,339}
      
      ,{284,86,339}
      
      ,{285,86,339}
      
      ,{286,86,339}
      
      ,{287,86,339}
      
      ,{288,86,339}
      
      ,{289,87,338}
      
      ,{290,87,338}
      
      ,{291,87,338}
      
      ,{292,87,338}
      
      ,{293,87,338}
      
      ,{294,87,338}
      
      ,{295,87,338}
      
      ,{296,87,338}
      
      ,{297,88,337}
      
      ,{298,88,337}
      
      ,{299,88,337}
      
      ,{300,88,337}
      
      ,{301,88,337}
      
      ,{302,88,337}
      
      ,{303,89,336}
      
      ,{304,89,336}
      
      ,{305,89,336}
      
      ,{306,89,336}
      
      ,{307,90,335}
      
      ,{308,90,335}
      
      ,{309,90,335}
      
      ,{310,90,335}
      
      ,{311,91,334}
      
      ,{312,91,334}
      
      ,{313,91,334}
      
      ,{314,92,333}
      
      ,{315,92,333}
      
      ,{316,92,333}
      
      ,{317,92,333}
      
      ,{318,93,332}
      
      ,{319,93,332}
      
      ,{320,94,331}
      
      ,{321,94,331}
      
      ,{322,94,331}
      
      ,{323,95,330}
      
      ,{324,95,330}
      
      ,{325,95,330}
      
      ,{326,96,329}
      
      ,{327,96,329}
      
      ,{328,97,328}
      
      ,{329,97,328}
      
      ,{330,98,327}
      
      ,{331,98,327}
      
      ,{332,99,326}
      
      ,{333,99,326}
      
      ,{334,100,325}
      
      ,{335,100,325}
      
      ,{336,101,324}
      
      ,{337,101,324}
      
      ,{338,102,323}
      
      ,{339,102,323}
      
      ,{340,103,322}
      
      ,{341,103,322}
      
      ,{342,104,321}
      
      ,{343,104,321}
      
      ,{344,105,320}
      
      ,{345,106,319}
      
      ,{346,106,319}
      
      ,{347,107,318}
      
      ,{348,108,317}
      
      ,{349,108,317}
      
      ,{350,109,316}
      
      ,{351,110,315}
      
      ,{352,111,314}
      
      ,{353,111,314}
      
      ,{354,112,313}
      
      ,{355,113,312}
      
      ,{356,114,311}
      
      ,{357,114,311}
      
      ,{358,115,310}
      
      ,{359,116,309}
      
      ,{360,117,308}
      
      ,{361,118,307}
      
      ,{362,119,306}
      
      ,{363,120,305}
      
      ,{364,120,305}
      
      ,{365,121,304}
      
      ,{366,122,303}
      
      ,{367,123,302}
      
      ,{368,124,301}
      
      ,{369,125,300}
      
      ,{370,127,298}
      
      ,{371,128,297}
      
      ,{372,129,296}
      
      ,{373,130,295}
      
      ,{374,131,294}
      
      ,{375,132,293}
      
      ,{376,134,291}
      
      ,{377,135,290}
      
      ,{378,136,289}
      
      ,{379,138,287}
      
      ,{380,139,286}
      
      ,{381,140,285}
      
      ,{382,142,283}
      
      ,{383,143,282}
      
      ,{384,145,280}
      
      ,{385,146,279}
      
      ,{386,148,277}
      
      ,{387,150,275}
      
      ,{388,152,273}
      
      ,{389,154,271}
      
      ,{390,156,269}
      
      ,{391,158,267}
      
      ,{392,160,265}
      
      ,{393,162,263}
      
      ,{394,164,261}
      
      ,{395,167,258}
      
      ,{396,170,255}
      
      ,{397,172,253}
      
      ,{398,176,249}
      
      ,{399,179,246}
      
      ,{400,183,242}
      
      ,{401,187,238}
      
      ,{402,193,232}
      
      ,{403,201,224}
};
   /**
    * Draws every row of one span table as a horizontal line in fillColor. name must be exactly one
    * of "A", "B", "C", "AB", "AC", "BC" or "ABC"; any other name leaves lines null and the loop
    * throws NullPointerException. The stored coordinates are used as they are, without xOffset,
    * yOffset or RADIUS.
    */
   protected void paint(Graphics g,String name){
   int[][]lines=null;
   int i=0;
      // compareTo returning 0 means the strings are equal, so the match is exact and
      // case-sensitive.
      if (name.compareTo("A")==0) lines=showA;
      else if (name.compareTo("B")==0) lines=showB;
      else if (name.compareTo("C")==0) lines=showC;
      else if (name.compareTo("AB")==0) lines=showAB;
      else if (name.compareTo("AC")==0) lines=showAC;
      else if (name.compareTo("BC")==0) lines=showBC;
      else if (name.compareTo("ABC")==0) lines=showABC;
      g.setColor(fillColor);
      for(i=0;i<lines.length;i++){
         // Each row {y, x1, x2} becomes a line from (x1-5, y-5) to (x2-4, y-5). The first "A" row
         // {22,137,160} gives (132,17) to (156,17). The right end moves one pixel less than the
         // left, so a span with x1 equal to x2, such as {164,151,151}, still covers two pixels.
         g.drawLine(lines[i][1]-5,lines[i][0]-5,
                    lines[i][2]-4,lines[i][0]-5);
      }
   };
   /**
    * Stores the placement used by fill's rectangle and ovals. paint's tables never read these
    * values, so they move and scale only the whole-shape fills.
    */
   public void setCoordinates(int xOffset,int yOffset,int RADIUS){
      this.xOffset=xOffset;
      this.yOffset=yOffset;
      this.RADIUS=RADIUS;
   };
   /**
    * Draws the marked parts of fillSet. The order matters: the "M" rectangle and its white holes
    * come first, so the parts drawn afterwards in fillColor are not erased by the holes. When
    * fillSet is null, the colour change is the only effect.
    */
   public void fill(Graphics g){
      g.setColor(fillColor);
      if (fillSet!=null){
         if (fillSet.isElement("M")){
            // For "M", the whole square is filled first and then three white ovals erase their
            // areas, leaving fillColor only outside all three. With xOffset 0, yOffset 0 and
            // RADIUS 5, the square spans 0 to 260 and the ovals start at (10,10), (90,10) and
            // (50,90), each 160 across.
            g.fillRect(xOffset,yOffset,52*RADIUS,52*RADIUS);
            g.setColor(Color.white);
            g.fillOval(xOffset+2*RADIUS,yOffset+2*RADIUS,32*RADIUS,32*RADIUS);
            g.fillOval(xOffset+18*RADIUS,yOffset+2*RADIUS,32*RADIUS,32*RADIUS);
            g.fillOval(xOffset+10*RADIUS,yOffset+18*RADIUS,32*RADIUS,32*RADIUS);
            // Restores fillColor, since the fills and table spans that follow must not be drawn in
            // white.
            g.setColor(fillColor);
         }
         // When all four of "A", "AB", "AC" and "ABC" are marked, the first oval is filled whole,
         // at the same place as the first white hole, instead of drawing four tables. The single &
         // evaluates every isElement call.
         if (fillSet.isElement("A") & fillSet.isElement("AB") &
             fillSet.isElement("AC") & fillSet.isElement("ABC")){
             g.fillOval(xOffset+2*RADIUS,yOffset+2*RADIUS,32*RADIUS,32*RADIUS);
         }
         else{
            // Each marked part of the first oval is drawn from its own table. "AB" and "ABC" are
            // drawn only in this branch, so the B branch below does not draw them again.
            if (fillSet.isElement("A")) paint(g,"A");
            if (fillSet.isElement("AB")) paint(g,"AB");
            if (fillSet.isElement("AC")) paint(g,"AC");
            if (fillSet.isElement("ABC")) paint(g,"ABC");
         }
         // The same whole-oval shortcut applies to the second oval, which needs "B", "AB", "BC"
         // and "ABC"; it is filled at the position of the second white hole.
         if (fillSet.isElement("B") & fillSet.isElement("AB") &
             fillSet.isElement("BC") & fillSet.isElement("ABC")){
            g.fillOval(xOffset+18*RADIUS,yOffset+2*RADIUS,32*RADIUS,32*RADIUS);
         }
         else{
            // Only "B" and "BC" are drawn here, because "AB" and "ABC" were already drawn by the
            // first branch whenever they are marked.
            if (fillSet.isElement("B")) paint(g,"B");
            if (fillSet.isElement("BC")) paint(g,"BC");
         }
         // The third oval has no whole-oval shortcut. "C" comes from its own table, while "AC",
         // "BC" and "ABC" come from the branches above.
         if (fillSet.isElement("C")) paint(g,"C");
      }
   }
   /**
    * Reads a run of '/' at the start of old.rest. Each '/' toggles the complement, so "//A"
    * cancels out and "///A" acts like "/A". With an odd count the following letter or bracket
    * group is complemented. With an even count it is read as it stands.
    * old.rest is shortened in place as slashes are consumed, and old.actual is created if null. If
    * rest does not start with '/', a fresh result is returned.
    */
   protected setParseType parseThisComlement(setParseType old){
   char nextL=' ';
   char sd_nextL=' ';
   // Flipped once for each slash consumed; its value when the loop ends decides whether the
   // operand is complemented.
   boolean compl=false;
   setParseType Result=new setParseType();
   setParseType temp=new setParseType();
      // old.actual must be non-null because getFillSet is called on it below. The assignment also
      // changes the caller's object.
      if (old.actual==null) old.actual=new myFillSet(null);
      if (old.rest.length()!=0) nextL=old.rest.charAt(0);
      if (nextL=='/'){
         // Marks that an operand has been read, so parseTerm, continuing from this result, expects
         // an operator next.
         Result.next='o';
         while ((nextL=='/')& (Result.error==null)){
            // A slash needs at least one character after it. When rest is exactly "/", the loop
            // stops with an error instead of reading past the end.
            if (old.rest.length()>=2) {
               // Dropping the slash from old.rest changes the caller's object, so once the loop
               // ends old.rest starts at the operand.
               old.rest=old.rest.substring(1);
               compl=!compl;
               nextL=old.rest.charAt(0);
            }
            else{
               Result.error="char_expected_behind_/";
               Result.rest="";
            }
         }
         if (Result.error==null){
            if (old.rest.length()>=1){
               sd_nextL=old.rest.charAt(0);
               // A single-letter operand takes its set from old.actual.getFillSet and is
               // complemented when compl is true. For "/A+B", the result is the complement of A's
               // set with rest "+B".
               if ((sd_nextL=='M')|(sd_nextL=='0')|(sd_nextL=='A')|
                   (sd_nextL=='B')|(sd_nextL=='C')){
                  Result.actual=old.actual.getFillSet(sd_nextL);
                  if (compl) Result.actual=new myFillSet(null,Result.actual.complement());
                  // rest is assigned only when something follows the letter.
                  if (old.rest.length()>1) Result.rest=old.rest.substring(1);
               }
               else if (sd_nextL=='('){
                  temp.rest=old.rest;
                  // A bracket group is parsed whole by parseThisBrackets, which returns the text
                  // after its ')' as rest, and the complement applies to the whole group. For
                  // "/(A+B)*C", the result is the complement of A+B with rest "*C".
                  temp=parseThisBrackets(temp);
                  if (temp.error!=null) Result.error=temp.error;
                  else{
                     Result.rest=temp.rest;
                     Result.actual=compl ? new myFillSet(null,temp.actual.complement()) : temp.actual;
                  }
               }
               else{
                  // Anything else after the slashes, such as an operator or ')', is refused.
                  Result.error="unexpected_char";
                  Result.rest="";
               }
            }
            else{
               Result.error="char_expected_behind_/";
               Result.rest="";
            }
         }
         else{
            // Reached when the slash loop set an error; the result then takes old's rest, actual
            // and error.
            Result.rest=old.rest;
            Result.actual=old.actual;
            Result.error=old.error;
         }
      }
      return Result;
   };
   /**
    * Reads one bracket group at the start of old.rest, parses its inside with parseTerm and
    * returns that set, with rest set to the text after the matching ')'. If rest does not start
    * with '(', an empty fresh result is returned.
    */
   protected setParseType parseThisBrackets(setParseType old){
   char nextL=' ';
   int cnt=0;
   int pos=0;
   setParseType Result=new setParseType();
   setParseType temp=new setParseType();
      if (old.actual==null) old.actual=new myFillSet(null);
      if (old.rest.length()!=0) nextL=old.rest.charAt(0);
      if (nextL=='('){
         Result.next='o';
         // cnt counts the open brackets, and the loop stops at the ')' that brings it back to
         // zero. For "(A*(B+C))+D", pos ends at 8, the inside is "A*(B+C)" and the rest becomes
         // "+D".
         cnt=1;
         // Checking pos+1 against the length keeps charAt in range. When the text runs out first,
         // cnt stays above zero and the group is reported as unbalanced.
         while ((old.rest.length()>pos+1)& (cnt>0)){
            pos++;
            nextL=old.rest.charAt(pos);
            if (nextL=='(') cnt++;
            else if (nextL==')') cnt--;
         }
         if (cnt>0){
            Result.error="unbalanced_brackets";
            Result.rest="";
         }
         else{
            // The inner text excludes both brackets, so "()" gives an empty inner text and the
            // "empty_string" error.
            temp.rest=old.rest.substring(1,pos);
            if (temp.rest.length()>0){
               // parseTerm runs on a fresh setParseType that holds only the inner text, so the
               // inside is parsed as its own term, apart from any set before the bracket.
               Result=parseTerm(temp);
               // When nothing follows the ')', rest stays as parseTerm left it, which is empty
               // after it has read the whole inside.
               if (old.rest.length()>pos+1) Result.rest=old.rest.substring(pos+1);
            }
            else{
               Result.error="empty_string";
               Result.rest="";
            }
         }
      }
      return Result;
   }
   /**
    * Parses old.rest from left to right and returns the set built so far in actual. A letter is
    * taken only when next is 'i', and an operator only when next is 'o', which each operand step
    * sets. Each step consumes one operand, or one operator with its right operand, and calls
    * itself on what remains. There is no precedence, so "A+B-C" becomes (A+B)-C, and mixed
    * operators are left to testPriority.
    */
   protected setParseType parseTerm(setParseType old){
   setParseType Result=new setParseType();
   setParseType temp=new setParseType();
   String newRest=new String();
   char nextL=' ';
   char sd_nextL=' ';
      // Empty rest ends the recursion, and old is returned unchanged, so its actual is the final
      // set.
      if (old.rest.length()==0) Result=old;
      else if (old.rest.length()==1){
         nextL=old.rest.charAt(0);
         switch (nextL){
            case 'M':
            case '0':
            case 'A':
            case 'B':
            case 'C':
               // A lone letter is valid only where an operand is expected. In "AB", the second
               // letter arrives here with next 'o' and is refused.
               if (old.next=='i'){
                  if (old.actual==null) old.actual=new myFillSet(null);
                  Result.actual=old.actual.getFillSet(nextL);
                  Result.rest="";Result.next='o';
               }
               else{
                  Result.error="unexpected_char";
                  Result.rest="";
               }
               break;
            // A lone ')' here, as in "A)", has no opening bracket before it.
            case ')':
               Result.error="unbalanced_brackets";
               Result.rest="";
               break;
            // Any other lone character is refused, including a trailing operator as in "A+".
            default:
               Result.error="unexpected_char";
               Result.rest="";
               break;
         }
      }
      else{
         nextL=old.rest.charAt(0);
         // A '/' or '(' right after an operand, as in "A/B" or "A(B)", would place two operands
         // with no operator between them.
         if (((nextL=='/')|(nextL=='('))&(old.next=='o')){Result.error="unexpected_char";
                                                          Result.rest="";}
         else if (nextL=='/'){temp=parseThisComlement(old);
                         Result=parseTerm(temp);}
         else if (nextL=='('){temp=parseThisBrackets(old);
                              // After a bracket group, parsing continues with the text after ')'.
                              // An error from inside the group is returned directly.
                              if (temp.error!=null) Result=temp;
                              else Result=parseTerm(temp);}
         else if ((nextL=='M')|(nextL=='0')|(nextL=='A')|
                  (nextL=='B')|(nextL=='C'))
              if (old.next=='i'){
                  // A letter followed by more text: its set becomes actual, and the remainder is
                  // parsed with next 'o', so it must begin with an operator.
                  if (old.actual==null) old.actual=new myFillSet(null);
                  Result.actual=old.actual.getFillSet(nextL);
                  Result.rest=old.rest.substring(1);
                  Result.next='o';
                  Result=parseTerm(Result);
                 }
              else{
                  Result.error="unexpected_char";
                  Result.rest="";
                 }
         else{
            switch (nextL) {
               case '+':
               case '-':
               case '>':
               case '=':
               // An operator needs a left operand (next 'o') and reads its right operand from the
               // following character, so "A+B" is handled in one step.
               case '*': if (old.next=='o'){
                            Result.next='i';
                            // On this path rest has at least two characters, so charAt(1) is in
                            // range.
                            sd_nextL=old.rest.charAt(1);
                            if (old.actual==null){
                                Result.error="left_operation_term_needed";
                                Result.rest="";
                               }
                            else if (sd_nextL=='/'){
                                // A '/' or '(' operand is parsed from the text after the operator
                                // by the same helpers used at the start of a term. They also
                                // return the text after the operand, which becomes newRest.
                                temp.rest=old.rest.substring(1);
                                temp=parseThisComlement(temp);
                                if (Result.error==null) Result.error=temp.error;
                                newRest=temp.rest;
                               }
                            else if (sd_nextL=='('){
                                temp.rest=old.rest.substring(1);
                                temp=parseThisBrackets(temp);
                                if (Result.error==null) Result.error=temp.error;
                                newRest=temp.rest;
                               }
                            else if ((sd_nextL==')')){
                                if (Result.error==null) Result.error="unbalanced_brackets";
                                Result.rest="";
                               }
                            else if ((sd_nextL=='M')|(sd_nextL=='0')|(sd_nextL=='A')|
                                     (sd_nextL=='B')|(sd_nextL=='C')){
                                // A single-letter operand is parsed as a one-character term, and
                                // the text after it is taken from index 2 of the original rest.
                                // For "+B*C", newRest is "*C".
                                temp.rest=""+sd_nextL;
                                temp=parseTerm(temp);
                                newRest=old.rest.substring(2);
                                if (Result.error==null) Result.error=temp.error;
                               }
                            else{
                                if (Result.error==null) Result.error="unexpected_char";
                                Result.rest="";
                               }
                         }
                         else{
                            Result.error="unexpected_char";
                            Result.rest="";
                         }
                         break;
               default:  if (Result.error==null) Result.error="unexpected_char";
                         Result.rest="";
                         break;
            }
            // The left set old.actual is combined with the right operand temp.actual through the
            // myFillSet method for that operator, and the result is wrapped in a new myFillSet.
            if (Result.error==null)
               switch (nextL) {
                  case '+': Result.actual=new myFillSet(null,old.actual.disjunction(temp.actual)); break;
                  case '-': Result.actual=new myFillSet(null,old.actual.without(temp.actual)); break;
                  case '>': Result.actual=new myFillSet(null,old.actual.implication(temp.actual)); break;
                  case '=': Result.actual=new myFillSet(null,old.actual.equivalence(temp.actual)); break;
                  case '*': Result.actual=new myFillSet(null,old.actual.conjunction(temp.actual)); break;
               }
            // The combined set becomes the left operand of the next step. For "A+B-C", the first
            // pass builds A+B with rest "-C", and the recursive call subtracts C from it.
            if (Result.error==null)
               switch (nextL) {
                  case '+':
                  case '-':
                  case '>':
                  case '=':
                  case '*': if (old.rest.length()>=2) Result.rest=old.rest.substring(2);
                            Result.rest=newRest;
                            Result.next='o';
                            Result=parseTerm(Result);
                            break;
                  default: break;
               }
         }
      }
      return Result;
   }
   /**
    * Returns false when one bracket level holds two different operators, such as "A+B*C", since
    * parseTerm reads them strictly from left to right. A single kind, as in "A+B+C", passes, and
    * brackets may separate kinds, as in "(A+B)*C". '/' is not counted as an operator. parse calls
    * this only after parseTerm has succeeded, so the brackets are balanced here.
    */
   protected boolean testPriority(String setString){
   int pCnt=0;
   boolean Result=true;
   String actRest=new String(setString);
   String newRest="";
   String newPart="";
   char operation=' ';
      if (actRest.length()>0){
         newRest="";newPart="";
         // A leading group is checked on its inside, and the text after it is then checked as its
         // own level.
         if (actRest.charAt(0)=='('){
            pCnt=1;
            int i;
            for(i=1;(i<actRest.length())&(pCnt>0);i++){
               if (actRest.charAt(i)=='(') pCnt++;
               else if (actRest.charAt(i)==')') pCnt--;
            }
            // i stops one past the matching ')'. For "(A+B)*C", ')' is at index 4 and i is 5, so
            // the inside is "A+B" and the check resumes at "*C", so that operator is compared too.
            Result=testPriority(actRest.substring(1,i-1));
            if ((Result)&(actRest.length()>i)) Result=testPriority(actRest.substring(i));

         }
         else{
            // Splits this level into newPart, the characters outside brackets, and newRest, the
            // bracket groups with their brackets, joined together. For "A*(B+C)-(D)", newPart is
            // "A*-" and newRest is "(B+C)(D)", and '*' against '-' makes the result false.
            for(int i=0;i<actRest.length();i++){
               if (actRest.charAt(i)!='(') newPart+=actRest.charAt(i);
               else{
                  pCnt=1;
                  newRest+="(";
                  i++;
                  // stop on the matching closing bracket
                  while ((i<actRest.length())&(pCnt>0)){
                     if (actRest.charAt(i)=='(') pCnt++;
                     else if (actRest.charAt(i)==')') pCnt--;
                     newRest+=actRest.charAt(i);
                     // i is left on the closing bracket, so the for loop's i++ moves past it.
                     if (pCnt>0) i++;
                  }
               }
            }
            operation=' ';
            // The first operator seen sets the kind for this level, and any operator of a
            // different kind makes the result false.
            for(int i=0;i<newPart.length();i++){
               switch (newPart.charAt(i)) {
                case '+':
                case '-':
                case '>':
                case '=':
                case '*': if (operation==' ') operation=newPart.charAt(i);
                          else if (operation!=newPart.charAt(i)) Result=false;
                          break;
                default:break;
               }
            }
            // The joined groups start with '(', so the recursive call checks each group in turn
            // through the leading-group branch; "(B+C)(D)" checks "B+C" and then "(D)".
            if (Result) Result=testPriority(newRest);
         }
      }
      return Result;
   }
   /**
    * Parses a set term and, if it is accepted, makes it the marked set. Returns null on success,
    * or otherwise an error key such as "empty_string", "unexpected_char", "unbalanced_brackets" or
    * "unknown_priority".
    */
   public String parse(String setString){
   setParseType ResultSet=new setParseType();
   String Result=null;
   String tmp=new String("");
   int i=0;
      // Only the space character is removed. Tabs and other whitespace stay in the text and are
      // refused as unexpected characters.
      for(i=0;i<setString.length();i++){
         if (setString.charAt(i)!=' ') tmp+=setString.charAt(i);
      }
      if (tmp.length()>0){
         ResultSet.rest=tmp;
         ResultSet=parseTerm(ResultSet);
      }
      else{
         ResultSet.error="empty_string";
         ResultSet.rest="";
      }
      if (ResultSet!=null){
         // The old set is cleared, and only an error-free parse replaces it, so a refused term
         // marks nothing.
         if (fillSet!=null) fillSet.clear();
         if (ResultSet.error==null)
            if (!testPriority(tmp)){
               ResultSet.error="unknown_priority";
               ResultSet.rest="";
            }
         Result=ResultSet.error;
         // On success fillSet becomes the parsed set itself. On any error fillSet stays as the old
         // set, now cleared.
         if (Result==null) fillSet=ResultSet.actual;
      }
      return Result;
   }
   /**
    * Empties fillSet in place; unlike parse, it keeps the same object.
    */
   public void clearParsed(){if (fillSet!=null) fillSet.clear();};
   public Color getFillColor(){return fillColor;};
   /**
    * True only when set, fillSet and the set's name are all non-null and fillSet contains that
    * name. The name is matched as given, in the same way as the region keys that fill looks up.
    */
   public boolean isMarked(showPositionSet set){
   boolean Result=false;
   String name=null;
      if ((set!=null)&&(fillSet!=null)){
         name=set.getName();
         if (name!=null) Result=fillSet.isElement(name);
      }
      return Result;
   }
}
