/*
 * Shows a truth table model as an AWT panel drawn through an offscreen image. initBuffer turns the
 * model into string cells (row index, input bit pattern, lambda index set, output bits),
 * measureWidths sizes the columns from font metrics and redraws the image, and paint only copies
 * that image to the screen. An editable view observes the model, rebuilds its buffers on each
 * change, and adds a Selector and a ContextMenu that follow the mouse over the lambda column.
 * measureWidths needs initBuffer to have run first, and addNotify measures again once a peer can
 * create the image.
 */
package sane.applets.gParameter.core.truthtable;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.util.Observable;
import java.util.Observer;

/**
 * This class implements a JavaBean for visualizing a Truth table.
 */
public class TruthTableView extends Panel implements Observer
{
    /**
     * Indexed [content row][column]: column 0 holds the row index, columns 1..numX the input bits,
     * numX+1 the lambda index set, and the last numY columns the output bits.
     */
    private String[][] cellbuffer;
    /**
     * True for rows that are defined but not determinated; drawGrid frames these in red.
     */
    private boolean[] ndet_rows;
    private String[] headbuffer;
    private TruthTableModel model;
    private boolean editable;
    private Graphics offscreenGfx;
    private Image offscreenImage;
    private boolean firstPainted = false;
    private Container root_parent;
    private boolean automatic_update = true;
    /**
     * Content rows plus one head row.
     */
    private int numRows;
    private int numRowsContent;
    /**
     * numX + numY + 2: the index column and the lambda column come on top of the variable columns.
     */
    private int numCols;
    private int numX;
    private int numY;
    private int cell_height;
    /**
     * After measureWidths each width includes x_padding on both sides; colwidthsAdd holds
     * cumulative right edges and colwidthsAddOffset the text x of each column, e.g. widths 30 and
     * 20 give edges 30, 50 and offsets 10, 40.
     */
    private int[] colwidths;
    private int[] colwidthsAdd;
    private int[] colwidthsAddOffset;
    private int x_padding = 10;
    private int y_padding = 5;
    /**
     * Scratch drawing coordinates shared by drawHead, drawContent and drawGrid, which each reset
     * them before use.
     */
    private int currx;
    private int curry;
    private int asc;
    private int desc;
    private int table_height;
    private int table_width;
    private int height;
    private int width;
    private Selector selector;
    private ContextMenu context_menu;
    /**
     * Lowest y the context menu's top may take so that it stays inside the panel.
     */
    private int bottom_border;
    /**
     * Left edge of the context menu, which is the right edge of the lambda column.
     */
    private int x_position;

    public TruthTableView( TruthTableModel model )
    {
        this( model, true, null );
    }

    public TruthTableView( TruthTableModel model, boolean editable )
    {
        this( model, editable, null );
    }

    /**
     * Only an editable view observes the model and creates the selector and context menu; a
     * read-only view must be refreshed with updateAll.
     */
    public TruthTableView( TruthTableModel model, boolean editable, String[] input_elements )
    {
        //---Model Relevante Daten
        this.model = model;
        this.editable = editable;
        numX = model.getInCardinality();
        numY = model.getOutCardinality();

        //---Allg. View Daten
        numRowsContent = model.getNumRows();
        // The extra row is the head row; with numX = 2 the model has 4 rows, so numRows is 5.
        numRows = numRowsContent + 1;
        numCols = numX + numY + 2;

        //---layout
        setLayout( null );

        //---initialisiere TabellenPuffer
        initBuffer();

        if( editable )
        {
            model.addObserver( this );
            initUserInput( input_elements );
        }
    }

    public boolean isEditable()
    {
        return editable;
    }

    /**
     * Rebuilds cells and widths on every model notification; the parent is relaid out only while
     * automatic updates are enabled.
     */
    public void update( Observable o, Object arg )
    {
        if( o == model )
        {
            initBuffer();
            measureWidths();
            if( automatic_update )
            {
                getParent().invalidate();
                getParent().validate();
            }
            repaint();
        }
    }

    /**
      * Do not use this method if <tt>editable</tt> has
      * <tt>true</tt> as value.
      */
    public void updateAll()
    {
        // Needed for views that do not observe the model, since nothing else rebuilds their
        // buffers.
        initBuffer();
        measureWidths();
        repaint();
        invalidate();
        getParent().validate();
    }

    public void disableAutomaticUpdate()
    {
        // Besides stopping parent relayout, this unregisters the view, so model changes no longer
        // reach update at all.
        automatic_update = false;
        model.deleteObserver( this );
    }

    public void addNotify()
    {
        // Once the peer exists, createImage can succeed, so the widths and offscreen image are
        // computed here.
        super.addNotify();
        measureWidths();
    }

    public Dimension preferredSize()
    {
        // These come from measureWidths and can exceed the table when the context menu needs more
        // room.
        return new Dimension( width, height );
    }

    public Dimension minimumSize()
    {
        return preferredSize();
    }

    public void setFont( Font f )
    {
        //for update
        super.setFont( f );
        // Text widths and cell height depend on the font, so everything is measured again before
        // the grandparent is relaid out.
        measureWidths();

        if( getParent() != null && getParent().getParent() != null )
        {
            getParent().getParent().invalidate();
            getParent().getParent().validate();
        }
        repaint();
    }

    //---Maus Action
    public boolean mouseMove( Event e, int x, int y )
    {
        if( editable )
        {
            // getRow gives -1 over the head row and -2 below the table, so only content rows pass
            // the check below.
            int row = getRow( y );
            int col = getColumn( x );
            if( col == numX + 1 && row > -1 )
            {
                // x is the right edge of the previous column, i.e. the left edge of the lambda
                // column; y skips the head row, so row 0 gives one cell height.
                selector.move( colwidthsAdd[col - 1], ( row + 1 ) * cell_height );
                selector.show();
            }
        }
        return true;
    }

    /**
      * Shows the context menu for the row at <code>y_position</code>,
      * placed no lower than the bottom border.
      */
    public void showContextMenu( int y_position )
    {
        int row = getRow( y_position );
        // Keeps the menu from extending past the panel's bottom edge.
        if( y_position > bottom_border ) y_position = bottom_border;
        context_menu.move( x_position, y_position );
        context_menu.show( row );
    }

    //---Zeichne Table Buffer Graphics
    public void update( Graphics g )
    {
        //---Hintergrund des PuffersFuellen
        offscreenGfx.setColor( Color.lightGray );
        // The whole panel is filled gray first and the table area then white, so space added only
        // for the context menu stays gray.
        offscreenGfx.fillRect( 0, 0, width, height );

        //---eigentliche Tabelle mit weiss Hinterlegen
        offscreenGfx.setColor( Color.white );
        offscreenGfx.fillRect( 0, 0, table_width, table_height );

        // Daten anzeichnen
        drawHead( offscreenGfx );
        offscreenGfx.setColor( Color.black );
        drawContent( offscreenGfx );
        drawGrid( offscreenGfx );

        // den puffer anzeichnen
        paint( g );
    }

    //---Zeichne den Puffer
    public void paint( Graphics g )
    {
        //---Zeichne das Puffer ueberlagerte Bild
        g.drawImage( offscreenImage, 0, 0, this );
    }

    // ---Zeichne den Kopf
    private void drawHead( Graphics g )
    {
        //---Variabeln zum Zeichnen
        curry = asc + y_padding;
        int gridx = 0;
        int gridy = 0;

        //---Hintergrundfarbe des Kopfes
        g.setColor( Color.blue );
        // The blue band spans the table's full width, up to the last column's right edge.
        g.fillRect( 0, 0, colwidthsAdd[numCols - 1], cell_height );
        g.setColor( Color.white );

        //---Anzeichnen der Kopfzeile
        for( int spalte = 0; spalte < numCols; spalte++ )
        {
            // Text starts x_padding into the column; curry is the baseline, ascent plus y_padding
            // below the cell top.
            currx = colwidthsAddOffset[spalte];
            g.drawString( headbuffer[spalte], currx, curry );
            g.drawRect( gridx, gridy, colwidths[spalte], cell_height );
            gridx += colwidths[spalte];
        }
    }

    //---Zeichne den Inhalt
    private void drawContent( Graphics g )
    {
        // ---Variabeln zum Zeichnen
        curry = asc + y_padding;

        // ---Inhalte aufzeichnen
        // starte unter Kopfzeile und gehe durch alle Zellen durch
        int xA = 0;
        int xB = numCols;
        int yA = 0;
        int yB = numRowsContent;
        for( int zeile = yA; zeile < yB; zeile++ )
        {
            // The baseline advances before each row, so content row 0 is drawn one cell below the
            // head.
            curry += cell_height;
            // aktuelle zeile fuellen
            for( int spalte = xA; spalte < xB; spalte++ )
            {
                currx = colwidthsAddOffset[spalte];
                //---Falls ein ? in der Zelle steht, dann zeichne mit Blau
                if( cellbuffer[zeile][spalte].equals( "?" ) )
                {
                    // A "?" cell is drawn in blue, then the colour is set back to black for the
                    // following cells.
                    g.setColor( Color.blue );
                    g.drawString( cellbuffer[zeile][spalte], currx, curry );
                    g.setColor( Color.black );
                }
                else
                {
                    g.drawString( cellbuffer[zeile][spalte], currx, curry );
                }
            }
        }
    }

    //---Zeichne Gitter aus Zeilen und Spalten Linien
    private void drawGrid( Graphics g )
    {
        //---Variabeln zum Zeichnen
        curry = cell_height;
        // These locals shadow the fields: the height covers the head row and the width omits the
        // extra pixel of table_width.
        int height = numRows * cell_height;
        int width = colwidthsAdd[numCols - 1];
        g.drawRect( 0, 0, width, height );

        //---Zeichne Raster
        for( int zeile = 0; zeile < numRowsContent; zeile++ )
        {
            currx = 0;
            // Draws the line under each content row; curry then marks that row's bottom edge.
            curry += cell_height;
            g.drawLine( currx, curry, width, curry );

            // nicht determinierte Zeilen rot umrahmen
            if( ndet_rows[zeile] )
            {
                g.setColor( Color.red );
                // The frame reaches back one cell height from that bottom line, so it encloses the
                // row just passed.
                g.drawRect( currx, curry - cell_height, width - 1, cell_height );
                g.setColor( Color.black );
            }
        }
        //---Zeichen Teiler/Trennlinien quer <-- |
        curry = cell_height;
        // The dividers here and below separate the index column, the input bits, the lambda column
        // and the outputs.
        currx = colwidths[0];
        g.drawLine( currx, cell_height, currx, height );

        //---Zeichne Teiler / Trennlinien quer | -->
        currx = colwidthsAdd[numX];
        g.drawLine( currx, cell_height, currx, height );
        currx = colwidthsAdd[numX + 1];
        g.drawLine( currx, cell_height, currx, height );
    }

    //---Tabellen Puffer Daten
    private void initBuffer()
    {
        // Fresh arrays on every call, so a rebuild never keeps cells from an earlier model state.
        cellbuffer = new String[numRowsContent][numCols];
        headbuffer = new String[numCols];

        headbuffer[0] = "i";

        // Variabeln aus dem Model ("xn...x0"|"ym...y0")
        String[] input_vars = model.getInputVariables();
        // Input names fill head columns 1..numX, so the copy relies on the model having exactly
        // numX of them.
        System.arraycopy( input_vars, 0, headbuffer, 1, input_vars.length );
        headbuffer[1 + numX] = "lambda(X)";
        String[] output_vars = model.getOutputVariables();
        System.arraycopy( output_vars, 0, headbuffer, 2 + numX, output_vars.length );
        ndet_rows = new boolean[numRowsContent];

        //---i zeile
        for( int z = 0; z < numRowsContent; z++ )
        {
            // The index column holds the row number; the same loop records which rows are defined
            // but not determinated.
            cellbuffer[z][0] = String.valueOf( z );
            TruthTableElement elem = model.getLambdaElement( z );
            if( elem.isDeterminiert() == false && elem.isDefined() )
            {
                ndet_rows[z] = true;
            }
        }
        //---Werte der Belegungen einsetzen
        int faktor = 1;
        int value = 0;
        // Columns are filled from the rightmost input bit, toggling the value after every faktor
        // rows and doubling faktor per column; with numX = 2, column 2 reads 0,1,0,1 and column 1
        // reads 0,0,1,1, so row z shows z in binary.
        for( int spalte = numX; spalte >= 1; spalte-- )
        {
            for( int zeile = 0; zeile < numRowsContent; zeile++ )
            {
                cellbuffer[zeile][spalte] = String.valueOf( value );
                if( ( ( zeile + 1 ) % faktor ) == 0 )
                {
                    if( value == 0 ) value = 1;
                    else value = 0;
                }
            }
            faktor *= 2;
        }

        //---Lambda(x) Spalte
        int spalte = numX + 1;
        for( int zeile = 0; zeile < numRowsContent; zeile++ )
        {
            // The lambda column shows each element's index-set string.
            cellbuffer[zeile][spalte] = model.getLambdaElement( zeile ).getIndexSetString();
        }

        //---Y's aus den BinaerVektoren
        int currElement = 0;
        for( int zeile = 0; zeile < numRowsContent; zeile++ )
        {
            TruthTableElement le = model.getLambdaElement( zeile );

            // Output columns take binary vector elements 0..numY-1 from left to right; currElement
            // is reset after each row.
            for( spalte = numCols - numY; spalte < numCols; spalte++ )
            {
                // immer den i-ten stuelligen binaer wert herausgreifen
                cellbuffer[zeile][spalte] = le.getBinVectorElement( currElement++ );
            }
            currElement = 0;
        }
    }

    //---Breiten Messen
    private void measureWidths()
    {
        // Allocated only once, since numCols is fixed for the life of the view.
        if( colwidths == null || colwidthsAdd == null )
        {
            colwidths = new int[numCols];
            colwidthsAdd = new int[numCols];
            colwidthsAddOffset = new int[numCols];
        }

        // Spalten erzeugen
        FontMetrics metrics = getFontMetrics( getFont() );

        // Zeilenhoehe
        asc = metrics.getAscent();
        desc = metrics.getDescent();
        // Cell height is the font's ascent and descent plus y_padding above and below.
        cell_height = asc + desc + 2 * y_padding;

        // Kopf
        for( int spalte = 0; spalte < numCols; spalte++ )
        {
            colwidths[spalte] = metrics.stringWidth( headbuffer[spalte] );
        }

        // den Rest
        for( int zeile = 0; zeile < numRowsContent; zeile++ )
        {
            // Only the lambda and output columns are widened by their cells; the input bit columns
            // keep the width of their head names.
            for( int spalte = numX + 1; spalte < numCols; spalte++ )
            {
                int currWidth = metrics.stringWidth( cellbuffer[zeile][spalte] );

                if( colwidths[spalte] < currWidth )
                {
                    colwidths[spalte] = currWidth;
                }
            }
        }
        // The index column is sized from the last row's index, the one with the most digits, which
        // replaces the width of the head "i".
        colwidths[0] = metrics.stringWidth( cellbuffer[numRowsContent - 1][0] );

        // Gesamte Breite
        int buffer = 0;
        int bufferoff = x_padding;
        for( int spalte = 0; spalte < numCols; spalte++ )
        {
            colwidths[spalte] += 2 * x_padding;
            buffer += colwidths[spalte];
            colwidthsAdd[spalte] = buffer;
            colwidthsAddOffset[spalte] = bufferoff;
            bufferoff += colwidths[spalte];
        }
        // The extra pixel keeps the right and bottom grid lines inside the image.
        table_width = colwidthsAdd[numCols - 1] + 1;
        table_height = ( numRows ) * cell_height + 1;

        height = table_height;
        width = table_width;
        //---Variabeln fuer JavaBean das UserInputs
        if( editable )
        {
            // Selector
            selector.resize( colwidths[numX + 1] + 1, cell_height );

            // Context Menu
            x_position = colwidthsAdd[numX + 1];

            //---neue hoehe und breite berechnen wenn menue
            //groesser als tabelle ist updaten
            Dimension size = context_menu.preferredSize();
            // Room right of the lambda column; a wider menu widens the panel, e.g. table 200,
            // x_position 120 and menu 100 give width 220.
            int dx = table_width - x_position;
            if( size.width > dx ) width = table_width + ( size.width - dx );
            else width = table_width;
            if( size.height > table_height ) height = size.height;
            else height = table_height;
            bottom_border = height - size.height;
            context_menu.resize( size ); //groesse des menues einstellen
            context_menu.invalidate();
            context_menu.validate();
        }

        //---damit die Puffer Grafiken kleiner sind erzeuge neuen im richtigen Format
        if( offscreenImage != null )
        {
            // The old image is released because its size may no longer match.
            offscreenImage.flush();
            offscreenGfx.dispose();
        }
        offscreenImage = createImage( width, height );
        // Without a peer there is no image yet; addNotify measures again.
        if( offscreenImage == null ) return;
        offscreenGfx = offscreenImage.getGraphics();

        // Tabelle zeichnen
        offscreenGfx.setColor( Color.lightGray );
        offscreenGfx.fillRect( 0, 0, width, height );

        offscreenGfx.setColor( Color.white );
        offscreenGfx.fillRect( 0, 0, table_width, table_height );

        // Daten anzeichnen
        drawHead( offscreenGfx );
        offscreenGfx.setColor( Color.black );
        drawContent( offscreenGfx );
        drawGrid( offscreenGfx );
    }

    public final int getRow( int yposition )
    {
        // Returns -2 near or below the bottom edge; otherwise the head row maps to -1, e.g.
        // cell_height 20 and y = 45 give row 1.
        if( ( yposition + 2 ) > table_height ) return -2;
        return yposition / cell_height - 1;
    }

    public final int getColumn( int xposition )
    {
        // Picks the first column whose right edge reaches x; with edges 30 and 50, x = 35 gives
        // column 1.
        if( xposition > ( table_width - 1 ) ) return -1;
        int counter = 0;
        while( colwidthsAdd[counter] < xposition ) counter++;
        return counter;
    }

    private Point getCellsPosition( int row, int col )
    {
        return new Point( colwidthsAdd[col], row * cell_height );
    }

    //---JavaBean Eigenschaften fuer das UserInput

    private void initUserInput( String[] input_elements )
    {
        context_menu = new ContextMenu( model, input_elements );
        context_menu.hide();
        add( context_menu );

        // The context menu is created first because the selector is constructed with a reference
        // to it.
        selector = new Selector( this, context_menu );
        selector.hide();
        add( selector );
    }
}
