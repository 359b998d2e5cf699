package sane.applets.hasards;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JApplet;

import sane.AppletParameters;
import sane.SaneApplet;
import sane.communication.SaneDataServer;
import sane.data.SaneDataObject;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.Label3D;
import symantec.itools.awt.TabPanel;
import symantec.itools.awt.shape.HorizontalLine;
import symantec.itools.awt.shape.VerticalLine;

/**
 * In diesem Applet können Belegungen in einer Wertertabelle oder durch einen
 * schaltalgebraischen Ausdruck verändert werden und die auftretenden Struktur-
 * und Funktionshasards im dazugehörigen Karnaughplan mit Unterstützung von
 * Belegungswechseldiagrammen ausgewertet werden.
 */

public class MyApplet extends SaneApplet
{
	private static final long serialVersionUID = -6494620969692606751L;

	public MyApplet()
	{
	}
	
	public MyApplet(SaneDataServer server, JApplet parentApplet) 
	{
		super(server, parentApplet);
	}
	
	/**
	 * Returns the name for this applet.
	 */
	
	public String getName()
	{
		return "Hasards";
	}
	
	/**
	 * Returns a description for this applet.
	 */
	
	public String getDescription()
	{
		return "In diesem Applet können Belegungen in einer Wertertabelle oder durch einen schaltalgebraischen Ausdruck verändert werden "
		+ "und die auftretenden Struktur- und Funktionshasards im dazugehörigen Karnaughplan mit Unterstützung von Belegungswechseldiagrammen ausgewertet werden.";
	}
	
	/**
	 * Returns the default size of this applet.
	 */
	
	public Dimension getDefaultSize()
	{
		return new Dimension(640, 500);
	}
	
	/**
	 * Returns a logical representation of this applets data.
	 * 
	 * @see SaneDataObject
	 */
	public SaneDataObject getSaneDataObject()
	{
		byte[] bytes = B_BYTES.clone();
		SaneDataObject sdo = new SaneDataObject();
		for (int i = 0; i < 16; i++)
		{
			sdo.addBelegung(i, bytes[i]);
		}
		return sdo;
	}

	public void setSaneDataObject(SaneDataObject saneDataObject)
	{
		byte[] bytes = new byte[16];
		for (int i = 0; i < 16; i++)
		{
			bytes[i] = (byte) saneDataObject.getLambda(i).getFirstElement();
		}
		B_BYTES = bytes;
		ValueTable.setBytes(B_BYTES);
		FktHasard.setBytes(B_BYTES);
		FktHasard.repaint();
		FunctionHasard_initial();
		StrukturHasard_initial();
		TEXTFIELD_Eingabe_Error.setText(new Minimierung().Formel_Aenderung(new Minimierung().Minimization(B_BYTES),TEXTFIELD_Und.getText(),TEXTFIELD_Oder.getText(),TEXTFIELD_Negation.getText()));
	}
	
	/**
	 * Initialisiert die Parameter des Applets
	 */
	protected void initAppletParameters()
	{
		appletParameters = new AppletParameters(4, 4, 4, 1, 1, 1, false, false);
	}
    
	boolean B_DEUTSCH = true;
    byte[] B_BYTES = new byte[16];
    byte[] B_BYTES2 = new byte[16];
    byte[] identified = new byte[64];
     String SB_d = "Strukturhasard";
     String SB_e = "struct. Hazard";
    boolean B_0TO1 = false;
    boolean B_DTOS = false;
    boolean B_SB_VERMEIDUNG = false;
    char FHCntr = 0;
    boolean FktStatAll;
    boolean FktStatNext;
    boolean FktStatDyn;
    boolean FktStatDynChoice0;
    boolean FktStatDynChoice1;
    Canvas FunctionCanvas1;
    Button FHAllBtn;
    Button FHNextBtn;
    Button FktDynStatBtn;
    FunctionHasards FktHasard;
    TabPanel tabPanel1;
    BorderPanel borderPanel1;
    BorderPanel borderPanel2;
    BorderPanel borderPanel3;
    BorderPanel borderPanel4;
    Button SB_Vermeidung;
    Button SB_Next;
    Button SB_Alle;
    Button SB_0to1;
    Button SB_dyntostat;
    StrukturHasards strukturHasard;
    TextField LABEL_Status;
    Parser ValueTable;
    Label3D LABEL_WT;
    Label3D LABEL_DE;
    Label3D LABEL_ES;
    Label LABEL_Eingabe;
    TextArea TEXTFIELD_Eingabe;
    TextArea TEXTFIELD_Eingabe_Error;
    Button BUTTON_Parsen;
    Label LABEL_Und;
    Label LABEL_Oder;
    Label LABEL_Negation;
    TextField TEXTFIELD_Und;
    TextField TEXTFIELD_Oder;
    TextField TEXTFIELD_Negation;
    Button BUTTON_GtoE;
    Label3D label3D1;
    Label3D label3D2;
    Label3D label3D3;
    Label3D label3D4;
    Label3D label3D5;
    Label3D label3D6;
    Label3D label3D7;
    VerticalLine verticalLine1;
    VerticalLine verticalLine2;
    VerticalLine verticalLine3;
    VerticalLine verticalLine4;
    VerticalLine verticalLine5;
    VerticalLine verticalLine6;
    VerticalLine verticalLine7;
    VerticalLine verticalLine8;
    VerticalLine verticalLine9;
    HorizontalLine horizontalLine1;
    HorizontalLine horizontalLine2;
    HorizontalLine horizontalLine3;
    Choice SC_Auswahl;
    Choice Fkt_Auswahl;

    public void init() 
	{FktStatAll = false; FktStatNext = false; FktStatDyn = false; FktStatDynChoice0 = true; FktStatDynChoice0 = false;
		setLayout(null);
		resize(640,500);
		setBackground(new java.awt.Color(12632256));

		tabPanel1 = new TabPanel();
		tabPanel1.setLayout(null);
		tabPanel1.reshape(0,0,640,500);
		add(tabPanel1);
		String tempString[] = new String[4];
		tempString[0] = new String("Übersicht");      tempString[1] = new String("Eingabe & Einstellungen");  
		tempString[2] = new String("Funktionshasards"); tempString[3] = new String("Strukturhasards");        
		tabPanel1.setPanelLabels(tempString);
		tabPanel1.setTabsOnBottom(true);

		//------------------- Uebersicht - Panel 1 --------------------
		borderPanel1 = new BorderPanel();
		borderPanel1.setLayout(null);
		borderPanel1.reshape(12,16,616,436);
		tabPanel1.add(borderPanel1);

		//------------------- Eingabe - Panel 2 -----------------------
		borderPanel2 = new BorderPanel();
		borderPanel2.setLayout(null);
		borderPanel2.reshape(12,16,616,436);
		tabPanel1.add(borderPanel2);
		
		//------------------- Func.Hasards - Panel 3 -------------------
		borderPanel3 = new BorderPanel();
		borderPanel3.setLayout(null);
		borderPanel3.reshape(12,16,616,436);
		tabPanel1.add(borderPanel3);

		//------------------- Strukt.Hasards - Panel 4 -----------------------
		borderPanel4 = new BorderPanel();
		borderPanel4.setLayout(null);
		borderPanel4.reshape(12,16,616,436);
		tabPanel1.add(borderPanel4);

		tabPanel1.setCurrentPanelNdx(0);
		 

		//Func.Hasards - Panel 3
		//-------------------------------------------------- Button1 Statisch <-> Dynamisch ----------------------
		FktDynStatBtn = new Button("dynamisch");
		FktDynStatBtn.reshape(3,2,100,27);
		borderPanel3.add(FktDynStatBtn);

		Fkt_Auswahl = new Choice();
		Fkt_Auswahl.reshape(150,105,245,27);
		borderPanel3.add(Fkt_Auswahl);
		
		FunctionCanvas1 = new Canvas();
		borderPanel3.add(FunctionCanvas1);

		//----------------------------- Button2 Alle Funktionshasards ----------------------
		FHAllBtn = new Button("Alle");
		FHAllBtn.reshape(108,2,100,27);
		borderPanel3.add(FHAllBtn);
		
		//----------------------------- Button3 Naechster -----------------------------
		FHNextBtn = new Button("Nächster");
		FHNextBtn.reshape(213,2,100,27);
		borderPanel3.add(FHNextBtn);

		//Strukt.Hasards - Panel 4
		//------------------------------------- Schaltbuttons ----------------------------------
		SB_Vermeidung = new Button("Vermeidung");
		SB_Next = new Button("nächster Hasard");
		SB_Alle = new Button("alle Hasards");
		SB_0to1 = new Button("'0' Strukturhasard");
		SB_dyntostat = new Button("dyn. Strukturhasard");

		SB_dyntostat.reshape(3,2,135,27);
		borderPanel4.add(SB_dyntostat);
		SB_0to1.reshape(141,2,130,27);
		borderPanel4.add(SB_0to1);
		SB_Next.reshape(274,2,123,27);
		borderPanel4.add(SB_Next);
		SB_Alle.reshape(400,2,95,27);
		borderPanel4.add(SB_Alle);
		SB_Vermeidung.reshape(498,2,95,27);
		borderPanel4.add(SB_Vermeidung);
		//----------------------------------------------------------------------------------------------
		strukturHasard = new StrukturHasards();
		strukturHasard.reshape(5,60,625,440);
		borderPanel4.add(strukturHasard);
		
		SB_Vermeidung.disable();
		SB_Alle.disable();
		SB_Next.disable();
		
		//------------------------------ Statusfeld -------------------------------
		LABEL_Status = new TextField("Anzeige von statischen '1' Strukturhasards");
		LABEL_Status.reshape(2,30,591,27);
		borderPanel4.add(LABEL_Status);
		LABEL_Status.setEditable(false);
		
		LABEL_Status.setBackground(java.awt.Color.lightGray);

		//Eingabe - Panel 2
		//--------------------------------- Wertetabelle -----------------------------------------
		ValueTable = new Parser();
		ValueTable.reshape(30,100,170,285);
		borderPanel2.add(ValueTable);

		//---------------------------------------------- LABEL_WT ------------------------------------------------
		LABEL_WT = new Label3D();
		LABEL_WT.reshape(15,15,200,35);
		LABEL_WT.setFont(new Font("Dialog", Font.BOLD, 20));
		borderPanel2.add(LABEL_WT);
		LABEL_WT.setText("Wertetabelle");
		//-------------------------------------------------------------------------------------------------------

		//----------------------------------- Eingabe ----------------------------------------------------------
		LABEL_DE = new Label3D();
		LABEL_DE.reshape(300,15,250,35);
		LABEL_DE.setFont(new Font("Dialog", Font.BOLD, 20));
		borderPanel2.add(LABEL_DE);
		LABEL_DE.setText("direkte Eingabe");

		LABEL_ES = new Label3D();
		LABEL_ES.reshape(300,220,250,35);
		LABEL_ES.setFont(new Font("Dialog", Font.BOLD, 20));
		borderPanel2.add(LABEL_ES);
		LABEL_ES.setText("Einstellungen");
		
		LABEL_Und = new Label("'UND'");
		LABEL_Und.reshape(300,315,50,25);
		borderPanel2.add(LABEL_Und);

		TEXTFIELD_Und = new TextField("&");
		TEXTFIELD_Und.reshape(430,310,40,30);
		borderPanel2.add(TEXTFIELD_Und);

		LABEL_Oder = new Label("'ODER'");
		LABEL_Oder.reshape(300,345,50,25);
		borderPanel2.add(LABEL_Oder);

		TEXTFIELD_Oder = new TextField("+");
		TEXTFIELD_Oder.reshape(430,340,40,30);
		borderPanel2.add(TEXTFIELD_Oder);

		
		LABEL_Negation = new Label("'NEGATION'");
		LABEL_Negation.reshape(300,375,100,25);
		borderPanel2.add(LABEL_Negation);

		TEXTFIELD_Negation = new TextField("/");
		TEXTFIELD_Negation.reshape(430,370,40,30);
		borderPanel2.add(TEXTFIELD_Negation);

		BUTTON_GtoE = new Button("English Version");
		BUTTON_GtoE.reshape(300,270,150,30);
		borderPanel2.add(BUTTON_GtoE);
		
		LABEL_Eingabe = new Label();
		LABEL_Eingabe.reshape(300,80,250,25);
		borderPanel2.add(LABEL_Eingabe);
		
		TEXTFIELD_Eingabe = new TextArea();
		TEXTFIELD_Eingabe.reshape(300,105,250,50);
		borderPanel2.add(TEXTFIELD_Eingabe);

		LABEL_Eingabe.setText("Eingabe mit ".concat("&&".concat(",".concat(TEXTFIELD_Oder.getText().concat(",".concat(TEXTFIELD_Negation.getText().concat(",(,),X0,X1,X2,X3")))))));
		
		BUTTON_Parsen = new Button("übernehmen");
		BUTTON_Parsen.reshape(300,165,100,30);
		borderPanel2.add(BUTTON_Parsen);

		TEXTFIELD_Eingabe_Error = new TextArea("0");
		TEXTFIELD_Eingabe_Error.reshape(410,165,140,50);
		borderPanel2.add(TEXTFIELD_Eingabe_Error);
		TEXTFIELD_Eingabe_Error.setEditable(false);
		TEXTFIELD_Eingabe_Error.setBackground(java.awt.Color.lightGray);

		//Uebersicht - Panel 1
		//----------------------------------------------------------------- label3D1 Hasards ----------------------------------
		label3D1 = new Label3D();
		label3D1.reshape(252,40,100,35);
		label3D1.setFont(new Font("Dialog", Font.BOLD, 16));
		borderPanel1.add(label3D1);
		label3D1.setText("Hasards"); 

		//----------------------------------------------------------------- label3D2 Functionshasard --------------------------
		label3D2 = new Label3D();
		label3D2.reshape(55,175,200,35);
		label3D2.setFont(new Font("Dialog", Font.BOLD, 16));
		borderPanel1.add(label3D2);
		label3D2.setText("Funktionshasards");

		//----------------------------------------------------------------- label3D3 Strukturhasards ---------------------------
		label3D3 = new Label3D();
		label3D3.reshape(350,175,200,35);
		label3D3.setFont(new Font("Dialog", Font.BOLD, 16));
		borderPanel1.add(label3D3);
		label3D3.setText("Strukturhasards");

		//----------------------------------------------------------------- label3D4 Statisch ----------------------------------
		label3D4 = new Label3D();
		label3D4.reshape(20,310,100,35);
		label3D4.setFont(new Font("Dialog", Font.BOLD, 16));
		borderPanel1.add(label3D4);
		label3D4.setText("statisch");

		//------------------------------------------------------------------ label3D5 Dynamisch ---------------------------------
		label3D5 = new Label3D();
		label3D5.reshape(190,310,100,35);
		label3D5.setFont(new Font("Dialog", Font.BOLD, 16));
		borderPanel1.add(label3D5);
		label3D5.setText("dynamisch");

		//------------------------------------------------------------------ label3D6 Statisch ----------------------------------
		label3D6 = new Label3D();
		label3D6.reshape(315,310,100,35);
		label3D6.setFont(new Font("Dialog", Font.BOLD, 16));
		borderPanel1.add(label3D6);
		label3D6.setText("statisch");

		//------------------------------------------------------------------ label3D7 Dynamisch ---------------------------------
		label3D7 = new Label3D();
		label3D7.reshape(485,310,100,35);
		label3D7.setFont(new Font("Dialog", Font.BOLD, 16));
		borderPanel1.add(label3D7);
		label3D7.setText("dynamisch");

		//------------------------------------------------------------------- VerticalLine1 ------------------------------------
		verticalLine1 = new VerticalLine();
		verticalLine1.reshape(302,85,2,40);
		borderPanel1.add(verticalLine1);

		//------------------------------------------------------------------- VerticalLine2 ------------------------------------
		verticalLine2 = new VerticalLine();
		verticalLine2.reshape(150,125,2,40);
		borderPanel1.add(verticalLine2);

		//------------------------------------------------------------------ VerticalLine3 ---------------------------------------
		verticalLine3 = new VerticalLine();
		verticalLine3.reshape(450,125,2,40);
		borderPanel1.add(verticalLine3);

		//------------------------------------------------------------------ VerticalLine4 ---------------------------------------
		verticalLine4 = new VerticalLine();
		verticalLine4.reshape(150,220,2,40);
		borderPanel1.add(verticalLine4);

		//----------------------------------------------------------------- VerticalLine5 ----------------------------------------
		verticalLine5 = new VerticalLine();
		verticalLine5.reshape(450,220,2,40);
		borderPanel1.add(verticalLine5);

		//----------------------------------------------------------------- VerticalLine6 ----------------------------------------
		verticalLine6 = new VerticalLine();
		verticalLine6.reshape(70,260,2,40);
		borderPanel1.add(verticalLine6);

		//----------------------------------------------------------------- VerticalLine7 ----------------------------------------
		verticalLine7 = new VerticalLine();
		verticalLine7.reshape(240,260,2,40);
		borderPanel1.add(verticalLine7);

		//----------------------------------------------------------------- VerticalLine8 ----------------------------------------
		verticalLine8 = new VerticalLine();
		verticalLine8.reshape(365,260,2,40);
		borderPanel1.add(verticalLine8);

		//----------------------------------------------------------------- VerticalLine9 ----------------------------------------
		verticalLine9 = new VerticalLine();
		verticalLine9.reshape(535,260,2,40);
		borderPanel1.add(verticalLine9);

		//------------------------------------------------------------------ HorizontalLine1 -------------------------------------
		horizontalLine1 = new HorizontalLine();
		horizontalLine1.reshape(150,125,300,2);
		borderPanel1.add(horizontalLine1);

		//------------------------------------------------------------------ HorizontalLine2 ------------------------------------
		horizontalLine2 = new HorizontalLine();
		horizontalLine2.reshape(70,260,170,2);
		borderPanel1.add(horizontalLine2);

		//----------------------------------------------------------------- HorizontalLine3 -------------------------------------
		horizontalLine3 = new HorizontalLine();
		horizontalLine3.reshape(365,260,170,2);
		borderPanel1.add(horizontalLine3);

		//------------------------------------------------------------------- Dropdown1 ------------------------------------------
		SC_Auswahl = new Choice();
		SC_Auswahl.reshape(250,5,245,27);
		borderPanel4.add(SC_Auswahl);
		SC_Auswahl.addItem("Y =  (/X2 + X1) & ((X2 & X1) + (X3 & /X1 & X0))");
		SC_Auswahl.addItem("Y =  ((X2 & X1 & X0) + (X3 & /X2 & X1)) & (X2 + /X0)");
		SC_Auswahl.addItem("Y =  (X3 + X1) & ((X3 & /X1) + (/X3 & X2 & X0)) ");
		SC_Auswahl.hide();
		//-------------------------------------------------------------------------------------------------------------------
		
		FktHasard =new FunctionHasards();
		FktHasard.reshape(20,40,600,500);
		borderPanel3.add(FktHasard);
		FktHasard.setAll(false);
		FktHasard.setNext(false);
		FktHasard.setDyn(false);
		FunctionHasard_initial();

		//-----------------------------------------------------------------------------------------------------------------
		SymMouse aSymMouse = new SymMouse();
		this.addMouseListener(aSymMouse);
		}

	private void Info_Hasards_Click(int Punkt)
	{
		java.awt.Container frame = getParent();
		while (!(frame instanceof java.awt.Frame)) frame = frame.getParent();
		InfoDialog dialog = new InfoDialog((java.awt.Frame) frame, true);
		dialog.Text(Punkt, B_DEUTSCH);
		dialog.show();
	}

	private void TF_Eingabe_Update()
	{
		TEXTFIELD_Eingabe.setText("");

		// Zeichen fuer UND, ODER, Negation muessen eindeutig und nicht leer sein, sonst Standard
		if ((TEXTFIELD_Und.getText().equals(TEXTFIELD_Oder.getText()))
				||(TEXTFIELD_Und.getText().equals(TEXTFIELD_Negation.getText()))
				||(TEXTFIELD_Negation.getText().equals(TEXTFIELD_Oder.getText()))
				||(TEXTFIELD_Negation.getText().length() == 0)
				||(TEXTFIELD_Und.getText().length() == 0)
				||(TEXTFIELD_Oder.getText().length() == 0))
		{
			TEXTFIELD_Oder.setText("+"); //Standard
			TEXTFIELD_Und.setText("&"); //Standard
			TEXTFIELD_Negation.setText("/"); //Standard
		}

		B_BYTES = ValueTable.getBytes();
		FktHasard.setBytes(B_BYTES);
		FktHasard.repaint();
		TEXTFIELD_Eingabe_Error.setText(new Minimierung().Formel_Aenderung(new Minimierung().Minimization(B_BYTES),TEXTFIELD_Und.getText(),TEXTFIELD_Oder.getText(),TEXTFIELD_Negation.getText()));
		
		StrukturHasard_initial();
		FunctionHasard_initial();
		updateToServer("Applet1: TF_Eingabe_Update");
	}

	private void Parser_Clicked()
	{String formel = ""; byte b_sicher = 0;
		b_sicher = B_BYTES[15];

		// Zeichen fuer UND, ODER, Negation muessen eindeutig und nicht leer sein, sonst Standard
		if ((TEXTFIELD_Und.getText().equals(TEXTFIELD_Oder.getText()))
				||(TEXTFIELD_Und.getText().equals(TEXTFIELD_Negation.getText()))
				||(TEXTFIELD_Negation.getText().equals(TEXTFIELD_Oder.getText()))
				||(TEXTFIELD_Negation.getText().length() == 0)
				||(TEXTFIELD_Und.getText().length() == 0)
				||(TEXTFIELD_Oder.getText().length() == 0))
		{
			TEXTFIELD_Oder.setText("+"); //Standard
			TEXTFIELD_Und.setText("&"); //Standard
			TEXTFIELD_Negation.setText("/"); //Standard
		}

		B_BYTES = ValueTable.Parse(TEXTFIELD_Eingabe.getText().toUpperCase(),TEXTFIELD_Und.getText(),TEXTFIELD_Oder.getText(),TEXTFIELD_Negation.getText());

		if (B_BYTES[15] == 2)
		{
			B_BYTES[15] = b_sicher;
			B_BYTES = ValueTable.getBytes();
			if (B_DEUTSCH){TEXTFIELD_Eingabe_Error.setText("Fehler - siehe Statuszeile");}
			else{TEXTFIELD_Eingabe_Error.setText("Error - look at status line");
			}
		}else
		{
			formel = new Minimierung().Minimization(B_BYTES);
			if (formel == "Error by Compiling the formel")
			{
				if (B_DEUTSCH){TEXTFIELD_Eingabe_Error.setText("Fehler - siehe Statuszeile");}
				else{TEXTFIELD_Eingabe_Error.setText("Error - look at status line");}
			}
			else
			{
				showStatus("");
				TEXTFIELD_Eingabe_Error.setText(new Minimierung().Formel_Aenderung(formel,TEXTFIELD_Und.getText(),TEXTFIELD_Oder.getText(),TEXTFIELD_Negation.getText()));
				ValueTable.setBytes(B_BYTES);
				StrukturHasard_initial();
				FktHasard.setBytes(B_BYTES);
				FktHasard.repaint();
				FunctionHasard_initial();
				updateToServer("Applet1: Parser_Clicked");
			}
		}
		return;
	}

	private void Label_Eingabe_Clicked()
	{
		//Text zurückgesetzt
		if (B_DEUTSCH)
		{
			if ((TEXTFIELD_Und.getText().length() > 0)&&(TEXTFIELD_Und.getText().charAt(0) == '&'))
			{
				LABEL_Eingabe.setText("Eingabe mit ".concat("&&,".concat("".concat(TEXTFIELD_Oder.getText().concat(",".concat(TEXTFIELD_Negation.getText().concat(",(,),X0,X1,X2,X3")))))));
			}
			else
			{
				LABEL_Eingabe.setText("Eingabe mit ".concat(TEXTFIELD_Und.getText().concat(",".concat(TEXTFIELD_Oder.getText().concat(",".concat(TEXTFIELD_Negation.getText().concat(",(,),X0,X1,X2,X3")))))));
			}
		}
		else
		{
			if ((TEXTFIELD_Und.getText().length() > 0)&&(TEXTFIELD_Und.getText().charAt(0) == '&'))
			{
				LABEL_Eingabe.setText("Input with ".concat("&&,".concat("".concat(TEXTFIELD_Oder.getText().concat(",".concat(TEXTFIELD_Negation.getText().concat(",(,),X0,X1,X2,X3")))))));
			}else
			{
				LABEL_Eingabe.setText("Input with ".concat(TEXTFIELD_Und.getText().concat(",".concat(TEXTFIELD_Oder.getText().concat(",".concat(TEXTFIELD_Negation.getText().concat(",(,),X0,X1,X2,X3")))))));
			}
		}
		FunctionHasard_initial();
	}

	private void Sprache_Clicked()
	{
		if (BUTTON_GtoE.getLabel() == "English Version")
		{
			B_DEUTSCH = false;
			ValueTable.setSprache(B_DEUTSCH);
			BUTTON_GtoE.setLabel("Deutsche Version");

			String tempString[] = new String[4];
			tempString[0] = new String("Overview");      tempString[1] = new String("Input & Options");
			tempString[2] = new String("functional Hazards"); tempString[3] = new String("structural Hazards");        
			tabPanel1.setPanelLabels(tempString);
			if ((TEXTFIELD_Und.getText().length() > 0)&&(TEXTFIELD_Und.getText().charAt(0) == '&'))
			{
				LABEL_Eingabe.setText("Input with &&".concat(""
						.concat(",".concat(TEXTFIELD_Oder.getText().concat(",".concat(TEXTFIELD_Negation.getText().concat(",(,),X0,X1,X2,X3")))))));
			}else
			{
				LABEL_Eingabe.setText("Input with ".concat(TEXTFIELD_Und.getText().concat(",".concat(TEXTFIELD_Oder.getText().concat(",".concat(TEXTFIELD_Negation.getText().concat(",(,),X0,X1,X2,X3")))))));
			}
			LABEL_WT.setText("Value Table");
			LABEL_DE.setText("direct Input");
			LABEL_ES.setText("Options");
			LABEL_Und.setText("'AND'");
			LABEL_Oder.setText("'OR'");
			BUTTON_Parsen.setLabel("apply");
			FHAllBtn.setLabel("all");
			FHNextBtn.setLabel("next");

		 if (FktDynStatBtn.getLabel() == "statisch")
		 {FktDynStatBtn.setLabel("static");}
		 else if (FktDynStatBtn.getLabel() == "dynamisch")
		 {FktDynStatBtn.setLabel("dynamic");
		 }

			SB_Vermeidung.setLabel("Avoidance");
			SB_Next.setLabel("next Hazard");
			SB_Alle.setLabel("all Hazards");
			if (SB_dyntostat.getLabel().length() == ("stat. ".concat(SB_d)).length())
			{
				 SB_dyntostat.setLabel("stat. ".concat(SB_e));
			}else
			{
				SB_dyntostat.setLabel("dyn. ".concat(SB_e));}
				if (SB_0to1.getLabel().charAt(1) == '0')
			{
					SB_0to1.setLabel("'0' ".concat(SB_e));
			}else{SB_0to1.setLabel("'1' ".concat(SB_e));
					}
				if (SB_0to1.isVisible())
			{
					if (SB_0to1.getLabel().charAt(1) == '0')
					{
				 LABEL_Status.setText("Display of static '1' structural Hazards");
					}else{LABEL_Status.setText("Display of static '0' structural Hazards");
					}
		 }else{LABEL_Status.setText("Display of dynamic structural Hazards");
			}
		strukturHasard.setSchaltungsmodus(false);

		label3D1.setText("Hazards");
		label3D2.setText("functional Hazards");
		label3D3.setText("structural Hazards");
		label3D4.setText("static");
		label3D5.setText("dynamic");
		label3D6.setText("static");
		label3D7.setText("dynamic");
		 }
		else
		 {
		 B_DEUTSCH = true;
		 ValueTable.setSprache(B_DEUTSCH);
		 BUTTON_GtoE.setLabel("English Version");

			String tempString[] = new String[4];
			tempString[0] = new String("Übersicht");      tempString[1] = new String("Eingabe & Einstellungen");  
			tempString[2] = new String("Funktionshasards"); tempString[3] = new String("Strukturhasards");        
			tabPanel1.setPanelLabels(tempString);
			if ((TEXTFIELD_Und.getText().length() > 0)&&(TEXTFIELD_Und.getText().charAt(0) == '&'))
			{
				LABEL_Eingabe.setText("Eingabe mit ".concat("&&".concat(",".concat(TEXTFIELD_Oder.getText().concat(",".concat(TEXTFIELD_Negation.getText().concat(",(,),X0,X1,X2,X3")))))));
			}else
			{
				LABEL_Eingabe.setText("Eingabe mit ".concat(TEXTFIELD_Und.getText().concat(",".concat(TEXTFIELD_Oder.getText().concat(",".concat(TEXTFIELD_Negation.getText().concat(",(,),X0,X1,X2,X3")))))));
			}
			LABEL_WT.setText("Wertetabelle");
			LABEL_DE.setText("direkte Eingabe");
			LABEL_ES.setText("Einstellungen");
			LABEL_Und.setText("'UND'");
			LABEL_Oder.setText("'ODER'");
			BUTTON_Parsen.setLabel("übernehmen");
			FHAllBtn.setLabel("alle");
			FHNextBtn.setLabel("nächster");

		 if (FktDynStatBtn.getLabel() == "static")
		 {
		  FktDynStatBtn.setLabel("statisch");
		 }else if (FktDynStatBtn.getLabel() == "dynamic")
		 {FktDynStatBtn.setLabel("dynamisch");
		 }

			SB_Vermeidung.setLabel("Vermeidung");
			SB_Next.setLabel("nächster Hasard");
			SB_Alle.setLabel("alle Hasards");
			if ((SB_dyntostat.getLabel().length() == "stat. ".concat(SB_e).length()))
			{
			 SB_dyntostat.setLabel("stat. ".concat(SB_d));
			}else{SB_dyntostat.setLabel("dyn. ".concat(SB_d));
			}
			if (SB_0to1.getLabel().charAt(1) == '0')
			{
				SB_0to1.setLabel("'0' ".concat(SB_d));}else
				{
					SB_0to1.setLabel("'1' ".concat(SB_d));}

			if (SB_0to1.isVisible())
			{
					if (SB_0to1.getLabel().charAt(1) == '0')
					{
						LABEL_Status.setText("Anzeige von statischen '1' Strukturhasards");}else
						{LABEL_Status.setText("Anzeige von statischen '0' Strukturhasards");}
			}
			else{LABEL_Status.setText("Anzeige von dynamischen Strukturhasards");}
		strukturHasard.setSchaltungsmodus(true);

		label3D1.setText("Hasards");
		label3D2.setText("Funktionshasards");
		label3D3.setText("Strukturhasards");
		label3D4.setText("statisch");
		label3D5.setText("dynamisch");
		label3D6.setText("statisch");
		label3D7.setText("dynamisch");
		 }
		FktHasard.setLanguage(B_DEUTSCH);
		return;
	}

 void SB_Vermeidung_Clicked(Event event)
 {strukturHasard.Vermeidung();}

 void SB_Alle_Clicked(Event event)
 {
	 SB_Vermeidung.disable();
  SB_Alle.disable();
  SB_Next.disable();
  SB_dyntostat.disable();
  SB_0to1.disable();
  strukturHasard.setAllClick(true);
  strukturHasard.NextHasard();
	}

 void SB_Next_Clicked(Event event)
 {strukturHasard.setAllClick(false);
  strukturHasard.NextHasard();
	}

 void SB_0to1_Clicked(Event event)
 {
	if (B_0TO1)
		{
	 B_0TO1 = false;
	 if (B_DEUTSCH){SB_0to1.setLabel("'0' ".concat(SB_d));
	 LABEL_Status.setText("Anzeige von statischen '1' Strukturhasards");
		}else{ SB_0to1.setLabel("'0' ".concat(SB_e));
		LABEL_Status.setText("Display of static '1' structural Hazards");
		 }
	 strukturHasard.set_0_Hasard(false);
	} else{
		B_0TO1 = true;
		if (B_DEUTSCH){SB_0to1.setLabel("'1' ".concat(SB_d));
	 LABEL_Status.setText("Anzeige von statischen '0' Strukturhasards");
		}else
		{SB_0to1.setLabel("'1' ".concat(SB_e));
	 LABEL_Status.setText("Display of static '0' structural Hazards");
		}
	 strukturHasard.set_0_Hasard(true);
		}
	strukturHasard.setAllClick(false);
	strukturHasard.takeotherFormel();
	strukturHasard.setInitialzustand(false);
	strukturHasard.NextHasard();
	}

 void SB_dyntostat_Clicked(Event event)
 {
	 if (B_DTOS)
		{
		 if (B_SB_VERMEIDUNG){SB_Vermeidung.enable();
		 }else{ SB_Vermeidung.disable();
		 }

	 SC_Auswahl.hide();
	 SB_Vermeidung.reshape(498,2,95,27);
	 SB_0to1.show();
	 SB_Alle.show();
	 SB_Next.show();

	 B_DTOS = false;

	 if (B_DEUTSCH)
	 {
		 SB_dyntostat.setLabel("dyn. ".concat(SB_d));
	  if (SB_0to1.getLabel().charAt(1) == '0')
	  {
	   LABEL_Status.setText("Anzeige von statischen '1' Strukturhasards");}else
	   {LABEL_Status.setText("Anzeige von statischen '0' Strukturhasards");
	   }
	 }else
	 {SB_dyntostat.setLabel("dyn. ".concat(SB_e)); 
		 if (SB_0to1.getLabel().charAt(1) == '0')
		  {LABEL_Status.setText("Display of static '1' structural Hazards");
	 }else
	 {LABEL_Status.setText("Display of static '0' structural Hazards");
	 }
	 }
	strukturHasard.setDynamisch(false);
	 }
	else //False
	 {
	 B_SB_VERMEIDUNG = SB_Vermeidung.isEnabled();

	 SC_Auswahl.reshape(250,2,340,27);
	 SC_Auswahl.show();
	 SB_Vermeidung.reshape(141,2,95,27);
	 SB_Vermeidung.enable();
	 SB_0to1.hide();
	 SB_Alle.hide();
	 SB_Next.hide();

	 B_DTOS = true;

	 if (B_DEUTSCH)
	 {SB_dyntostat.setLabel("stat. ".concat(SB_d));
	 LABEL_Status.setText("Anzeige von dynamischen Strukturhasards");}
	 else
	 {SB_dyntostat.setLabel("stat. ".concat(SB_e));
	 LABEL_Status.setText("Display of dynamic structural Hazards");
	 }
	strukturHasard.setDynamisch(true);
	 }

	strukturHasard.repaint();
	}

 void StrukturHasard_initial()
 {
	SC_Auswahl.hide();
	SB_Vermeidung.reshape(498,2,95,27);
	SB_0to1.show();
	SB_Alle.show();
	SB_Next.show();
	SB_Vermeidung.disable();
	SB_Alle.disable();
	SB_Next.disable();
	SB_dyntostat.disable();
	SB_0to1.disable();
	B_DTOS = false;
	B_0TO1 = false;

	if (B_DEUTSCH)
	{
		 SB_dyntostat.setLabel("dyn. ".concat(SB_d));
	 SB_0to1.setLabel("'0' ".concat(SB_d));
	 LABEL_Status.setText("Anzeige von statischen '1' Strukturhasards");
	}else
	{SB_dyntostat.setLabel("dyn. ".concat(SB_e));
	 SB_0to1.setLabel("'0' ".concat(SB_e));
	 LABEL_Status.setText("Display of static '1' structural Hazards");
	}


	strukturHasard.setInitialzustand(true);
	// Zeichen fuer UND, ODER, Negation muessen eindeutig und nicht leer sein, sonst Standard
	if ((TEXTFIELD_Und.getText().equals(TEXTFIELD_Oder.getText()))
	 ||(TEXTFIELD_Und.getText().equals(TEXTFIELD_Negation.getText()))
	 ||(TEXTFIELD_Negation.getText().equals(TEXTFIELD_Oder.getText()))
	 ||(TEXTFIELD_Negation.getText().length() == 0)
	 ||(TEXTFIELD_Und.getText().length() == 0)
	 ||(TEXTFIELD_Oder.getText().length() == 0))
		{
	 TEXTFIELD_Oder.setText("+");
	 TEXTFIELD_Und.setText("&");
	 TEXTFIELD_Negation.setText("/");
		}
	strukturHasard.setBytes(B_BYTES);

	strukturHasard.setFormel(new Minimierung().Minimization(strukturHasard.getBytes(true)));
	strukturHasard.setotherFormel(new Minimierung().Minimization(strukturHasard.getBytes(false)));

	strukturHasard.NextHasard();
	}

	public boolean handleEvent(Event event)
	 {
	if (event.target == SB_Vermeidung && event.id == Event.ACTION_EVENT)
	 {
	 SB_Vermeidung_Clicked(event);
	 return true;
	 }

	if (event.target == SB_Alle && event.id == Event.ACTION_EVENT)
	 {
	 SB_Alle_Clicked(event);
	 return true;
	 }

	if (event.target == SB_Next && event.id == Event.ACTION_EVENT)
	 {
	 SB_Next_Clicked(event);
	 return true;
	 }

	if (event.target == SB_0to1  && event.id == Event.ACTION_EVENT)
	 {
	 SB_0to1_Clicked(event);
	 return true;
	 }

	if (event.target == SB_dyntostat && event.id == Event.ACTION_EVENT)
	 {
	 SB_dyntostat_Clicked(event);
	 return true;
	 }

	if (event.id == 10001 )
	 {
	 SB_0to1.enable();
	 SB_dyntostat.enable();
	 SB_Vermeidung.disable();
	 SB_Alle.disable();
	 SB_Next.disable();
	 return true;
	 }

	if (event.id == 10002) 
	 {
	 SB_0to1.enable();
	 SB_dyntostat.enable();
	 SB_Vermeidung.enable();
	 SB_Alle.enable();
	 SB_Next.enable();
	 return true;
	 }

	if (event.target == SC_Auswahl && event.id == Event.ACTION_EVENT)
	 {
	 if (SC_Auswahl.getSelectedItem().length() == 47)
	 {strukturHasard.set_dyn_Formel("Y =  (X2 + -X1) & ((X2 & X1) + (X3 & -X1 & X0))");}
	 else if (SC_Auswahl.getSelectedItem().length() == 52)
	 {strukturHasard.set_dyn_Formel("Y =  (-X2 + X0) & ((X2 & X1 & X0) + (X3 & -X2 & X1))");}
	 else if (SC_Auswahl.getSelectedItem().length() == 48){strukturHasard.set_dyn_Formel("Y =  (-X3 + -X1) & ((X3 & -X1) + (-X3 & X2 & X0))");}

	 strukturHasard.repaint();
	 return true;
	 }

 if (event.target == Fkt_Auswahl && event.id == Event.ACTION_EVENT) FktChoiceClick();

	if (event.target == Fkt_Auswahl && event.id == Event.ACTION_EVENT)
	 {
	 FktChoiceClick();
	 }

	if (event.target == FktDynStatBtn && event.id == Event.ACTION_EVENT)
	 {
	 FktDynStatBtn_Clicked(event);
	 return true;
	 }

	if (event.target == FHAllBtn && event.id == Event.ACTION_EVENT)
	 {
	 FHAllBtn_Clicked(event);
	 return true;
	 }

	if (event.target == FHNextBtn && event.id == Event.ACTION_EVENT)
	 {
	 FHNextBtn_Clicked(event);
	 return true;
	 }

	if (event.id == 10003) 
	 {
	 TF_Eingabe_Update();
	 showStatus("");
	 return true;
	 }

 	if (event.target == TEXTFIELD_Negation  && event.id == Event.KEY_RELEASE)
 	{Label_Eingabe_Clicked();
 		return true; }
 		
	if (event.target == TEXTFIELD_Oder  && event.id == Event.KEY_RELEASE)
	 {
	 Label_Eingabe_Clicked();
	 return true;
	 }

	if (event.target == TEXTFIELD_Und  && event.id == Event.KEY_RELEASE)
	 {
	 Label_Eingabe_Clicked();
	 return true;
	 }

	if (event.target == BUTTON_GtoE && event.id == Event.ACTION_EVENT)
	 {
	 Sprache_Clicked();
	 return true;
	 }

	if (event.target == BUTTON_Parsen && event.id == Event.ACTION_EVENT)
	 {
	 Parser_Clicked();
	 return true;
	 }

	if (event.id == 10004)
	 {
	 showStatus(String.valueOf(event.arg));
	 System.out.println(".................".concat(String.valueOf(event.arg).concat(".................")));
	 return true;
	 }

	if (event.target == label3D1 && event.id == Event.MOUSE_UP){Info_Hasards_Click(1); return true;}
	if (event.target == label3D2 && event.id == Event.MOUSE_UP){Info_Hasards_Click(2); return true;}
	if (event.target == label3D3 && event.id == Event.MOUSE_UP){Info_Hasards_Click(3); return true;}
	if (event.target == label3D4 && event.id == Event.MOUSE_UP){Info_Hasards_Click(4); return true;}
	if (event.target == label3D5 && event.id == Event.MOUSE_UP){Info_Hasards_Click(5); return true;}
	if (event.target == label3D6 && event.id == Event.MOUSE_UP){Info_Hasards_Click(6); return true;}
	if (event.target == label3D7 && event.id == Event.MOUSE_UP){Info_Hasards_Click(7); return true;}
	 
	return super.handleEvent(event);
	}

	private void FunctionHasard_initial()
	 {
		java.awt.Graphics g = FunctionCanvas1.getGraphics();
		if (g != null) g.dispose();
		
			identified = new Identify().Identify(B_BYTES);
			FktHasard.setBytes2(identified);
			FktHasard.setNext(false);
			FktHasard.setDyn(false);
			FktDynStatBtn.setLabel(B_DEUTSCH ? "dynamisch" : "dynamic");
			
			if (Fkt_Auswahl.countItems() < 3)Fkt_Auswahl.addItem("Y =  /X0 & X1 & X2 & /X3  +  X0 & X1 & X2 & X3");
			if (Fkt_Auswahl.countItems() < 3)Fkt_Auswahl.addItem("Y =  /X1  +  /X2  +  /X0 & X1 & X3  +  X0 & X1 & /X3");
			if (Fkt_Auswahl.countItems() < 3)Fkt_Auswahl.addItem("Y =  X0  +  /X0 & X1  +  /X2 & X3  +  X2 & /X3");
			Fkt_Auswahl.hide();
			FHAllBtn.show();
			FHNextBtn.show();
	}

	private void FktChoiceClick()
	{
		java.awt.Graphics g = FunctionCanvas1.getGraphics();
		if (g != null) g.dispose();
		if (Fkt_Auswahl.getSelectedIndex() == 0)
		 {
		 for (int i = 0;i< 16;i++){B_BYTES2[i] = 0;}
	 B_BYTES2[6] = 1;
	 B_BYTES2[15] = 1;
		FktHasard.setDyn(true);
		FktHasard.setExample('\0');
		FktHasard.setBytes(B_BYTES2);
		} else if(Fkt_Auswahl.getSelectedIndex() == 1)
		{
		  for (int i = 0;i< 16;i++){B_BYTES2[i] = 1;}
		 B_BYTES2[6] = 0;
		 B_BYTES2[15] = 0;
		FktHasard.setDyn(true);
	 	FktHasard.setExample('\u0001');
	 	FktHasard.setBytes(B_BYTES2);
		}else if (Fkt_Auswahl.getSelectedIndex() == 2)
		 {
		  for (int i = 0;i< 16;i++){B_BYTES2[i] = 1;}
		 B_BYTES2[0] = 0;
		 B_BYTES2[12] = 0;
		FktHasard.setDyn(true);
	 	FktHasard.setExample('\u0002');
	 	FktHasard.setBytes(B_BYTES2);
		}
		
		FktHasard.repaint();
	}

 //*********************************************************** Functions - Hasard *******************************************************
 void FktDynStatBtn_Clicked(Event event)
 {
	if (FktDynStatBtn.getLabel() == "statisch") //Statisch
		{
	 FktDynStatBtn.setLabel("dynamisch");
	 Fkt_Auswahl.hide();
	 FHAllBtn.show();
	 FHNextBtn.show();
		FktHasard.setDyn(false);
		FktHasard.setBytes(B_BYTES);
		FktHasard.repaint();
		}
	 else if (FktDynStatBtn.getLabel() == "static")
		{
	 FktDynStatBtn.setLabel("dynamic");
	 Fkt_Auswahl.hide();
	 FHAllBtn.show();
	 FHNextBtn.show();
		FktHasard.setDyn(false);
		FktHasard.setBytes(B_BYTES);
		FktHasard.repaint();
		} else if (FktDynStatBtn.getLabel() == "dynamisch") //Dynamisch
		{
	 FktStatDyn = true;
	 FktDynStatBtn.setLabel("statisch");
	 Fkt_Auswahl.reshape(250,2,340,27);
	 Fkt_Auswahl.show();
	 FHAllBtn.hide();
	 FHNextBtn.hide();
		FktChoiceClick();
		FktHasard.setDyn(true);
		FktHasard.repaint();
		} else if (FktDynStatBtn.getLabel() == "dynamic")
		{
	 FktStatDyn = true;
	 FktDynStatBtn.setLabel("static");
	 Fkt_Auswahl.reshape(250,2,340,27);
	 Fkt_Auswahl.show();
	 FHAllBtn.hide();
	 FHNextBtn.hide();
		FktChoiceClick();
		FktHasard.setDyn(true);
		FktHasard.repaint();
		}
	}

 void FHAllBtn_Clicked(Event event)
 {
	 //geklickter Button ist AlleFnkHasards
	FktHasard.setAll(true);
	FktHasard.setNext(false);
	FktHasard.setDyn(false);
	FktHasard.setBytes(B_BYTES);
	FktHasard.setBytes2(identified);
	FktHasard.repaint();
	}

 void FHNextBtn_Clicked(Event event)
 {
	FktHasard.setAll(false);
	FktHasard.setDyn(false);
	FktHasard.setBytes(B_BYTES);
	if (FHCntr > 63){FHCntr = 0;}

	 // bis zum naechsten gefundenen Hasard weiterzaehlen
	 do
	 { 
	 if (identified[FHCntr] > 0)
		{
		FktHasard.setNext(true);
		FktHasard.setBytes2(identified);
		FktHasard.setCounter(FHCntr);
		FktHasard.repaint();
		}
	 }   while (identified[FHCntr++] == 0 && FHCntr < 64);
	}
 
 class SymMouse extends MouseAdapter
 {
     public void mouseReleased(MouseEvent event)
     {Object object = event.getSource();
     if (object == MyApplet.this)
     Applet1_MouseReleased(event);
         }
 }
 void Applet1_MouseReleased(MouseEvent event)
 {

 }

}
