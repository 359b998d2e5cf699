/*
 * Shows a SaneDataObject as a Swing truth table with one row per input combination, holding the
 * row index, the input bits, the lambda value and one column per output variable. Whenever the
 * data changes, actualizeUI discards the old table panel and builds a new one with createNewTable
 * inside a bordered scroll pane. As a SaneDataClient it pulls fresh data from its server in
 * updateFromServer. In applet mode, header checkboxes let the user pick which outputs are mapped;
 * the choice is stored as a bit mask in the applet parameters and pushed back through
 * updateFromClient.
 */
package sane.data;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

import sane.AppletParameters;
import sane.communication.AppletConnector;
import sane.communication.SaneDataClient;
import sane.communication.SaneDataServer;
import sane.tools.BitTools;
import info.clearthought.layout.TableLayout;

public class SaneDataObjectVisualizer extends JPanel implements
        SaneDataClient {

    private static final long serialVersionUID = 7363603336755830328L;

    private SaneDataObject saneDataObject;

    private SaneDataServer server;

    private AppletConnector appletConnector;

    /**
     * Maps each output checkbox to the output variable index it controls; insertion order follows
     * the header columns left to right, which is from the highest index down.
     */
    private Map<JCheckBox, Integer> checkBoxes = new LinkedHashMap<JCheckBox, Integer>();

    private JScrollPane scrollPane;

    private JPanel tablePanel;

    private JPanel table;

    /**
     * Reentrancy guard set while the code itself changes checkbox state, so the ItemListener
     * ignores the events that setSelected fires instead of recursing or writing the mask back.
     */
    private boolean clicked = false;

    public SaneDataObjectVisualizer(SaneDataObject saneDataObject) {
        this.saneDataObject = saneDataObject;
        init();
    }

    /**
     * Takes the initial data from the server; appletConnector stays null here, so the header shows
     * plain labels without checkboxes.
     */
    public SaneDataObjectVisualizer(SaneDataServer server) {
        this.server = server;
        this.saneDataObject = server.getSaneDataFromServer();
        init();
    }

    /**
     * The connector must also implement SaneDataServer, or the cast throws ClassCastException;
     * only this constructor sets appletConnector, which the checkbox listener and the applet-mode
     * header rely on.
     */
    public SaneDataObjectVisualizer(AppletConnector appletConnector) {
        this.server = (SaneDataServer) appletConnector;
        this.appletConnector = appletConnector;
        this.saneDataObject = server.getSaneDataFromServer();
        init();
    }

    /**
     * tablePanel and the scroll pane must exist before actualizeUI runs, because the built table
     * is added into tablePanel.
     */
    private void init() {
        setLayout(new BorderLayout());
        tablePanel = new JPanel();
        scrollPane = new JScrollPane(tablePanel);
        add(scrollPane, BorderLayout.CENTER);

        Border blackBorder = BorderFactory.createLineBorder(Color.black);
        scrollPane.setBorder(blackBorder);

        actualizeUI();
    }

    public void setSaneDataObject(SaneDataObject saneDataObject) {
        this.saneDataObject = saneDataObject;
        actualizeUI();
    }

    /**
     * Pads the text with two spaces on each side; a null bgColor leaves the label non-opaque so
     * the background behind it shows through, and the label receives a black line border.
     */
    private JLabel createLabel(String text, Color bgColor, Boolean border) {
        JLabel label = new JLabel("  " + text + "  ");
        label.setHorizontalAlignment(JLabel.CENTER);
        if (bgColor != null) {
            label.setOpaque(true);
            label.setBackground(bgColor);
        }
        if (border = true) {
            Border blackBorder = BorderFactory.createLineBorder(Color.black);
            label.setBorder(blackBorder);
        }
        return label;
    }

    /**
     * Runs on each checkbox change. It counts the selected boxes after the change; if the click
     * cleared the last one, it reselects it so at least one output stays mapped. With one active
     * output, the clicked box becomes the only selected one. With more, reaching the active count
     * disables the unselected boxes, and dropping below it re-enables all. The selection then
     * becomes a bit mask that is stored, sent to the server, and the table is rebuilt.
     */
    private ItemListener MyItemListener = new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
            if (!clicked) {
                clicked = true;

                JCheckBox check = (JCheckBox) e.getSource();

                int checkedBoxesCount = 0;
                for (JCheckBox c : checkBoxes.keySet()) {
                    if (c.isSelected()) {
                        checkedBoxesCount++;
                    }
                }

                int active = appletConnector.getAppletParameters()
                        .getActiveOutputVariables();

                if (checkedBoxesCount == 0) {
                    check.setSelected(true);
                    clicked = false;
                    return;
                }

                if (active == 1) {
                    for (JCheckBox c : checkBoxes.keySet()) {
                        if (c != check) {
                            c.setSelected(false);
                        }
                    }
                } else if (active > 1) {
                    if (checkedBoxesCount == active) {
                        for (JCheckBox c : checkBoxes.keySet()) {
                            if (!c.isSelected()) {
                                c.setEnabled(false);
                            }
                        }
                    }
                    if (checkedBoxesCount < active) {
                        for (JCheckBox c : checkBoxes.keySet()) {
                            c.setEnabled(true);
                        }
                    }
                }

                // Builds the mask from each selected box's index, so with y0 and y2 selected the
                // mask is 1 | 4 = 5.
                Integer temp = 0;
                for (JCheckBox c : checkBoxes.keySet()) {
                    if (c.isSelected()) {
                        temp = temp | (1 << checkBoxes.get(c));
                    }
                }
                appletConnector.getAppletParameters().setMappingOutputVariables(
                        temp);

                // clicked is still true during this call, so any checkbox event fired while the
                // server handles the update is ignored.
                server.updateFromClient(SaneDataObjectVisualizer.this);
                clicked = false;

                // Rebuilding replaces every checkbox, and the new boxes take their state from the
                // stored mask.
                actualizeUI();
            }
        };
    };

    /**
     * The output column count is the larger of the server's active output count and the data's own
     * count, so the table can be wider than the data. If either the input or the output count is
     * zero or less, an empty panel is returned.
     */
    private JPanel createNewTable() {
        int inputVariables = saneDataObject.getNumberOfInputVariables();
        int outputVariables;
        if (server != null) {
            outputVariables = Math.max(server.getActiveOutputVariables(),
                    saneDataObject.getNumberOfOutputVariables());
        } else {
            outputVariables = saneDataObject.getNumberOfOutputVariables();
        }

        JPanel table = new JPanel();

        if ((inputVariables <= 0) || (outputVariables <= 0)) {
            return table;
        }

        // Columns are the index, one per input, lambda, and one per output; rows are the header
        // plus 2^inputs, so 3 inputs and 2 outputs give 7 columns and 9 rows.
        int tableWidth = 2 + inputVariables + outputVariables;
        int tableHeight = 1 + (int) Math.pow(2, inputVariables);

        double[][] layout = new double[2][];
        layout[0] = new double[tableWidth];
        layout[1] = new double[tableHeight];
        // -2 is TableLayout's preferred-size constant, so every row and column takes its content's
        // preferred size.
        for (int i = 0; i < tableWidth; i++) {
            layout[0][i] = -2;
        }
        for (int i = 0; i < tableHeight; i++) {
            layout[1][i] = -2;
        }

        TableLayout tableLayout = new TableLayout(layout);

        table.setLayout(tableLayout);

        table.add(createLabel("i", Color.lightGray, true), "0,0");

        for (int i = 0; i < inputVariables; i++) {
            // Input headers start at the highest index, so the leftmost input column is the most
            // significant bit of the row index.
            table.add(createLabel("x" + (inputVariables - i - 1), Color.lightGray, true), (1 + i) + ",0");
        }

        table.add(createLabel("lambda(x)", Color.lightGray, true), (1 + inputVariables) + ",0");

        // Cleared before new boxes are added, so boxes from the previous table no longer count in
        // the listener.
        checkBoxes.clear();

        // Stays null unless the server is also an AppletConnector, which disables the highlight
        // colour and mapped-column handling below.
        AppletParameters parameters = null;
        if ((server != null) && (server instanceof AppletConnector)) {
            parameters = ((AppletConnector) server).getAppletParameters();
        }

        for (int i = 0; i < outputVariables; i++) {
            // Output columns also run from the highest index to the lowest.
            int index = outputVariables - i - 1;

            // Wenn im Applet Modus
            if ((appletConnector != null) && (appletConnector.getApplet() != null)) {
                JPanel panel = new JPanel(new BorderLayout());
                panel.setBackground(Color.lightGray);
                table.add(panel, (2 + i + inputVariables) + ",0");

                JLabel outputLabel = createLabel("y" + index, Color.lightGray,
                        true);
                panel.add(outputLabel, BorderLayout.PAGE_START);

                {
                    // den auszublendenen Teil mit den CheckBoxen trennen
                    JCheckBox check = new JCheckBox();
                    check.setBackground(Color.lightGray);
                    check.addItemListener(MyItemListener);
                    check.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
                    checkBoxes.put(check, index);

                    JPanel tmp = new JPanel(new FlowLayout());
                    Border blackBorder = BorderFactory.createLineBorder(Color.black);
                    tmp.setBorder(blackBorder);
                    tmp.add(check);

                    // --------------------------------------------------
                    clicked = true;
                    // A box starts selected when its bit is set in the mask. With more than one
                    // active output, once the mask already holds as many bits as are allowed, the
                    // unselected boxes start disabled, matching the limit the listener enforces.
                    if (parameters.getActiveOutputVariables() == 1) {
                        if (BitTools.testBit(parameters.getMappingOutputVariables(), index)) {
                            check.setSelected(true);
                        }
                    } else if (BitTools.getBitIterator(parameters.getMappingOutputVariables()).size() 
                    		< parameters.getActiveOutputVariables()) {
                        if (BitTools.testBit(parameters.getMappingOutputVariables(), index)) {
                            check.setSelected(true);
                        }
                    } else if (BitTools.testBit(parameters.getMappingOutputVariables(), index)) {
                        check.setSelected(true);
                    } else {
                        check.setEnabled(false);
                    }
                    clicked = false;
                    // --------------------------------------------------

                    panel.add(tmp, BorderLayout.PAGE_END);
                }
            } else {
                JLabel outputLabel = createLabel("y" + index, Color.lightGray,
                        true);
                table.add(outputLabel, (2 + i + inputVariables) + ",0");
            }
        }

        // The first column shows the row index, from 0 to 2^inputs − 1.
        for (int j = 1; j < tableHeight; j++) {
            table.add(createLabel((j - 1) + "", null, true), "0," + j);
        }

        // Spells out row j−1 in binary, with column i showing bit (inputs − i); with 3 inputs, row
        // 5 shows 1, 0, 1.
        for (int j = 1; j < tableHeight; j++) {
            BigInteger index = BigInteger.valueOf(j - 1);
            for (int i = 1; i <= inputVariables; i++) {
                table.add(createLabel(
                        index.testBit(inputVariables - i) ? "1" : "0", null,
                        true), i + "," + j);
            }
        }

        // Prohibited lambda entries appear as "*".
        for (int j = 1; j < tableHeight; j++) {
            if (saneDataObject.getLambda(j - 1).isProhibitet()) {
                table.add(createLabel("*", null, true),
                        (inputVariables + 1) + "," + j);
            } else {
                table.add(createLabel(saneDataObject.getLambda(j - 1)
                        .toString(), null, true), (inputVariables + 1) + ","
                        + j);
            }
        }

        for (int j = 1; j < tableHeight; j++) {

            Color c = null;

            // Rows are tinted when j ≤ 1 << activeInputs, so with 2 active inputs rows 1 to 4 are
            // coloured, but only in the mapped output columns.
            if (parameters != null
                    && j <= (1 << parameters.getActiveInputVariables())) {
                c = new Color(190, 220, 255);
            }

            BelegungsIndex belegung = saneDataObject.getLambda(j - 1);
            // A deterministic row shows bit i of the entry's max element for output i. Output i
            // sits in column 1 + inputs + outputs − i, so y0 is the rightmost column.
            if (belegung.isDeterministic()) {
                BigInteger index = BigInteger.valueOf(belegung.getMaxElement());
                for (int i = 0; i < outputVariables; i++) {
                    if (parameters != null
                            && BitTools.testBit(parameters.getMappingOutputVariables(), i)) {
                        table.add(createLabel(
                                index.testBit(i) ? "1" : "0",
                                c,
                                true),
                                (1 + inputVariables + outputVariables - i)
                                        + "," + j);

                    } else {
                        table.add(createLabel(
                                index.testBit(i) ? "1" : "0",
                                null,
                                true),
                                (1 + inputVariables + outputVariables - i)
                                        + "," + j);
                    }
                }
            } else {
                // Non-deterministic rows show each output's G parameter, or "0" when it is null.
                for (int i = 0; i < outputVariables; i++) {
                    if (parameters != null
                            && BitTools.testBit(parameters.getMappingOutputVariables(), i)) {
                        table.add(createLabel(
                                belegung.getGParameter(i) == null ? "0"
                                        : belegung.getGParameter(i).toString(),
                                c, true),
                                (1 + inputVariables + outputVariables - i)
                                        + "," + j);

                    } else {
                        table.add(createLabel(
                                belegung.getGParameter(i) == null ? "0"
                                        : belegung.getGParameter(i).toString(),
                                null, true),
                                (1 + inputVariables + outputVariables - i)
                                        + "," + j);
                    }
                }
            }
        }

        Border blackBorder = BorderFactory.createLineBorder(Color.black);
        table.setBorder(blackBorder);

        return table;
    }

    /**
     * Removes and empties the old table before building a new one; revalidate and repaint are
     * needed because the components change after the panel is shown.
     */
    private void actualizeUI() {
        if (table != null) {
            table.setLayout(null);
            table.removeAll();
            tablePanel.remove(table);
            table = null;
        }

        table = createNewTable();
        tablePanel.add(table);

        revalidate();
        repaint();
    }

    /**
     * Lets the server read this client's current data.
     */
    public SaneDataObject getSaneDataFromClient() {
        return saneDataObject;
    }

    /**
     * Replaces the data with the server's current copy and rebuilds the table.
     */
    public void updateFromServer() {
        setSaneDataObject(server.getSaneDataFromServer());
    }

}
