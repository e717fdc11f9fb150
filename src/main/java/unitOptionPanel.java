/*
 * Modal dialog for editing a Unit: a name field, then one row of text fields per direct subunit
 * for its name, prefix, multiplier, offset and exponent. Add subunit rebuilds the whole dialog
 * around a working copy that has one blank subunit more, so the Unit passed in is not changed
 * here. OK or Cancel only records a response and hides the dialog; the caller then reads
 * getNameField and getSubUnits, which builds new Unit objects from the fields.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class unitOptionPanel extends JDialog implements ActionListener, ChangeListener {
    private String response;
    private JTextField nameField;
    private JTextField[] sunameFields;
    private JTextField[] suprefixFields;
    private JTextField[] suexponentFields;
    private JTextField[] sumultiplyerFields;
    private JTextField[] suoffsetFields;
    /**
     * Parallel to the field arrays: suUnits[i] is the subunit shown in row i, kept only so
     * getSubUnits can carry its own subunits over.
     */
    private Unit[] suUnits;
    /**
     * Starts as the caller's unit and is replaced by a new working copy on each Add subunit.
     */
    private Unit unit;
    /** Creates the dialog for editing a unit */
    public unitOptionPanel(JFrame parent, boolean modal, Unit unitin) {
	super(parent, modal);
	this.unit = unitin;
	this.setSize(600, 400);
	// Centred before initComponents, whose closing pack() resizes the dialog to fit its contents.
	this.setLocationRelativeTo(null);
	initComponents(unit);
    }
    private void initComponents(Unit unit) {
	this.setTitle("Edit " + unit.getName());
	this.setResizable(true);
	JPanel pan = new JPanel();
	pan.setLayout(new GridBagLayout());
	GridBagConstraints constraints = new GridBagConstraints();
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
        
	// add name field
	JLabel nameLabel = new JLabel("Name: ");
	constraints.gridx = 0;
	constraints.gridy = 0;
	pan.add(nameLabel, constraints);
	nameField = new JTextField(unit.getName(), 15);
	constraints.gridx = 1;
	constraints.gridy = 0;
	pan.add(nameField, constraints);
	
	JButton addButton = new JButton("Add subunit");
	constraints.gridx = 3;
	constraints.gridy = 0;
	// triggers window refresh
	addButton.addActionListener(this);
	pan.add(addButton, constraints);
	
	JLabel nLabel = new JLabel("Unit");
	constraints.gridx = 0;
	constraints.gridwidth = 2;
	constraints.gridy = 1;
	pan.add(nLabel, constraints);
	
	JLabel prefLabel = new JLabel("Prefix");
	constraints.gridx = 2;
	constraints.gridwidth = 1;
	constraints.gridy = 1;
	pan.add(prefLabel, constraints);
	
	JLabel mLabel = new JLabel("Mult");
	constraints.gridx = 3;
	constraints.gridy = 1;
	pan.add(mLabel, constraints);
	
	JLabel oLabel = new JLabel("Offset");
	constraints.gridx = 4;
	constraints.gridy = 1;
	pan.add(oLabel, constraints);
	
	JLabel expLabel = new JLabel("Expo");
	constraints.gridx = 5;
	constraints.gridy = 1;
	pan.add(expLabel, constraints);
	
	// All five field arrays and suUnits are recreated at this length on every build, so they
	// always match the rows shown.
	int count = unit.getSubUnits().size();
	sunameFields = new JTextField[count];
	suprefixFields = new JTextField[count];
	suexponentFields = new JTextField[count];
	sumultiplyerFields = new JTextField[count];
	suoffsetFields = new JTextField[count];
	suUnits = new Unit[count];
	
	for (int i=0; i<count; i++) {
	    Unit u = (Unit) unit.getSubUnits().get(i);
	    suUnits[i] = u;
	    sunameFields[i] = new JTextField(u.getName(), 10);
	    constraints.gridx = 0;
	    constraints.gridwidth = 2;
	    // Grid rows 0 and 1 hold the name line and the column headings, so subunit i goes on row
	    // i+2 and the buttons on row count+2.
	    constraints.gridy = i+2;
	    pan.add(sunameFields[i], constraints);
	    
            String sPref = "";
            // A null prefix, multiplier, offset or exponent shows as an empty field, which
            // getSubUnits reads back as that field's default.
            if (u.getPref() != null) sPref = u.getPref().trim();
	    suprefixFields[i] = new JTextField(sPref, 5);
	    constraints.gridx = 2;
	    constraints.gridwidth = 1;
	    constraints.gridy = i+2;
	    pan.add(suprefixFields[i], constraints);
	    
            String sMult = "";
            if (u.getMult() != null) sMult = u.getMult().toString().trim();
	    sumultiplyerFields[i] = new JTextField(sMult, 5);
	    constraints.gridx = 3;
	    constraints.gridy = i+2;
	    pan.add(sumultiplyerFields[i], constraints);
	    
            String sOff = "";
            if (u.getOffset() != null) sOff = u.getOffset().toString().trim();
	    suoffsetFields[i] = new JTextField(sOff, 5);
	    constraints.gridx = 4;
	    constraints.gridy = i+2;
	    pan.add(suoffsetFields[i], constraints);
	    
            String sExpo = "";
            if (u.getExpo() != null) sExpo = u.getExpo().toString().trim();
	    suexponentFields[i] = new JTextField(sExpo, 5);
	    constraints.gridx = 5;
	    constraints.gridy = i+2;
	    pan.add(suexponentFields[i], constraints);
	}
	
	// add buttons
	JButton button = new JButton("OK");
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.gridwidth = 3;
	constraints.gridheight = 1;
	constraints.gridx = 0;
	constraints.gridy = count+2;
	pan.add(button, constraints);
	button.setActionCommand("OK");
	button.addActionListener(new ButtonListener());
	button = new JButton("Cancel");
	constraints.gridwidth = 3;
	constraints.gridheight = 1;
	constraints.gridx = 3;
	constraints.gridy = count+2;
	pan.add(button, constraints);
	button.setActionCommand("Cancel");
	button.addActionListener(new ButtonListener());
	getContentPane().add("Center", pan);
	
	pack();
    }
    
    // event methods
    public void actionPerformed(ActionEvent e) {
	// Only the Add subunit button has this dialog as its listener; OK and Cancel go to
	// ButtonListener.
	if (e.getActionCommand().equals("Add subunit")) {
	    // add blank unit to a working copy, so Cancel leaves the caller's unit as it was
	    ArrayList all = getSubUnits();
	    // The copy takes whatever is currently typed, read through getSubUnits, so edits made
	    // before pressing Add subunit survive the rebuild.
	    unit = new Unit(getNameField());
	    for (int i=0; i<all.size(); i++) {
		Unit u = (Unit) all.get(i);
		unit.addSubUnit(u);
	    }
	    Unit newU = new Unit();
	    unit.addSubUnit(newU);
	    // The old panel is removed before initComponents adds a new one and packs again, so the
	    // dialog grows by one row.
	    getContentPane().removeAll();
	    initComponents(unit);
	}
    }
    
    public void stateChanged(ChangeEvent e) {
	
    }
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
	// Test entry point: flow gets subunits ml, which itself holds litre prefixed milli, and
	// second, with exponent -1 and offset -51; only ml and second get rows, since the dialog shows
	// direct subunits alone.
	ArrayList list = new ArrayList();
	Unit u = new Unit("flow");
	list.add(u);
	Unit uml = new Unit("ml");
	list.add(uml);
	Unit ulitre = new Unit("litre");
	list.add(ulitre);
	Unit utime = new Unit("second");
	list.add(utime);
	
	ulitre.setPref("milli");
	uml.addSubUnit(ulitre);
	
	utime.setExpo(-1.0);
	utime.setOffset(-51.0);
	
	u.addSubUnit(uml);
	u.addSubUnit(utime);
	
	unitOptionPanel menu = new unitOptionPanel(new JFrame(), true, u);
	menu.show();
    }
    
    public String getNameField() {
	return nameField.getText();
    }
    /**
     * Builds fresh Unit objects from the current field text, one per row in row order, on each
     * call. With the exponent field reading -1, the multiplier blank and the offset 2.5, the row
     * gives exponent -1.0, multiplier 1.0 and offset 2.5. Text that is not a number makes
     * Double.parseDouble throw NumberFormatException out to the caller; prefix text is passed on
     * untrimmed.
     */
    public ArrayList getSubUnits() {
	ArrayList response = new ArrayList();
	int count = sunameFields.length;
	String[] sunames = new String[count];
	String[] prefixes = new String[count];
	Double[] expos = new Double[count];
	Double[] mults = new Double[count];
	Double[] offsets = new Double[count];
	
	for (int i=0; i<count; i++) {
	    sunames[i] = sunameFields[i].getText();
	    if (suprefixFields[i].getText() != null) prefixes[i] = suprefixFields[i].getText();
	    else prefixes[i] = "";
	    // blank fields fall back to the defaults
	    if (suexponentFields[i].getText() != null && suexponentFields[i].getText().trim().length() > 0) expos[i] = Double.parseDouble(suexponentFields[i].getText().trim());
	    else expos[i] = 0.0;
	    if (sumultiplyerFields[i].getText() != null && sumultiplyerFields[i].getText().trim().length() > 0) mults[i] = Double.parseDouble(sumultiplyerFields[i].getText().trim());
	    else mults[i] = 1.0;
	    if (suoffsetFields[i].getText() != null && suoffsetFields[i].getText().trim().length() > 0) offsets[i] = Double.parseDouble(suoffsetFields[i].getText().trim());
	    else offsets[i] = 0.0;
	    
	    // The five values go to the constructor in the order name, prefix, exponent, multiplier,
	    // offset.
	    Unit su = new Unit(sunames[i], prefixes[i], expos[i], mults[i], offsets[i]);
	    // the row's unit keeps the subunits of the one it shows
	    su.getSubUnits().addAll(suUnits[i].getSubUnits());
	    response.add(su);
	}
	
	
	return response;
    }
    public String getResponse() {
	return response;
    }
    class ButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
	    if (e.getActionCommand().equals("OK")) {
		response = "OK";
		// Hidden rather than disposed, so the caller can still read the fields once its modal show
		// returns.
		unitOptionPanel.this.hide();
	    }
	    else if (e.getActionCommand().equals("Cancel")) {
		response = null;
		unitOptionPanel.this.hide();
	    }
	}
    }
}
