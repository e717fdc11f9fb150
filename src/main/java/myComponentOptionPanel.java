/*
 * Modal dialog for editing a myComponent: a name field and colour button on top, and a split pane
 * below holding one button per variable, laid out in the same three columns the component draws,
 * over a wrapping equations text area. OK or Cancel only records a response and hides the dialog;
 * the caller reads getResponse and the name, equations and colour getters and applies them itself.
 * Variable buttons differ: they open a VariableOptionPanel and write its OK values straight into
 * the Variable, so those edits stay even if this dialog is then cancelled.
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class myComponentOptionPanel extends JDialog implements ActionListener, ChangeListener {
/**
 * Set to OK by the OK button and to null by Cancel; stays null if the window is closed another
 * way.
 */
private String response;
private JTextField nameField;
private JTextArea equationsField;
/**
 * Working colour, starting from the component's; only the colour chooser changes it, and
 * getColorField returns it.
 */
private Color color;
private myComponent myC;
    private JColorChooser tcc;
    private JButton bcc;
    /** Creates the dialog for editing a component */
    public myComponentOptionPanel(JFrame parent, boolean modal, myComponent myCin) {
	super(parent, modal);
	myC = myCin;
	initComponents(myC);
	// Comes after initComponents, whose pack() would otherwise decide the size, so the dialog
	// opens at 400 by 250.
	this.setSize(400, 250);
    }
    private void initComponents(myComponent comp) {
	this.setTitle("Edit " + comp.getName());

	color = comp.getColor();
        this.setResizable(true);
	this.setLocationRelativeTo(null);

        
        JPanel vButtonPanel = new JPanel();
        vButtonPanel.setLayout(new GridBagLayout());
        
	// One constraints object is reused for every add; GridBagLayout copies it on each add, so
	// later changes do not move earlier components, but every value a component needs must be set
	// before its add.
	GridBagConstraints constraints = new GridBagConstraints();


	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
        
	// add name field
	JLabel nameLabel = new JLabel("Name: ");
	constraints.gridx = 0;
	constraints.gridy = 0;
	vButtonPanel.add(nameLabel, constraints);

	// Padded with three spaces to widen the field; getNameField trims them off again.
	nameField = new JTextField(comp.getName() +"   "); 
	constraints.gridx = 1;
	constraints.gridy = 0;
	vButtonPanel.add(nameField, constraints);

	bcc = new JButton("set colour");
	constraints.gridx = 2;
	constraints.gridy = 0;
        bcc.setBackground(color);
        bcc.addActionListener(this);
	vButtonPanel.add(bcc, constraints);

        // add variables
	int iV = comp.numVarIn();
	int mV = comp.numVarMid();
	int oV = comp.numVarOut();
        JPanel varPanel = new JPanel();
        varPanel.setLayout(new GridBagLayout());
        
        int max = Math.max(Math.max(iV, mV), oV);
        
        // Row i of each button column is row i of that column in the drawn box; each button's
        // label is the variable's name, which actionPerformed uses to find the variable again.
        for (int i=0; i<iV; i++) {
          JButton vB = new JButton(comp.variableFromColRow(1, i).getName());
          vB.setBackground(comp.variableFromColRow(1, i).getColor());
          vB.addActionListener(this);
          constraints.fill = GridBagConstraints.HORIZONTAL;
          constraints.gridx = 0;
          constraints.gridy = i;
          varPanel.add(vB, constraints);
        }
        for (int i=0; i<mV; i++) {
          JButton vB = new JButton(comp.variableFromColRow(2, i).getName());
          vB.setBackground(comp.variableFromColRow(2, i).getColor());
          vB.addActionListener(this);
          constraints.fill = GridBagConstraints.HORIZONTAL;
          constraints.gridx = 1;
          constraints.gridy = i;
          varPanel.add(vB, constraints);
        }
        for (int i=0; i<oV; i++) {
          JButton vB = new JButton(comp.variableFromColRow(3, i).getName());
          vB.setBackground(comp.variableFromColRow(3, i).getColor());
          vB.addActionListener(this);
          constraints.fill = GridBagConstraints.HORIZONTAL;
          constraints.gridx = 2;
          constraints.gridy = i;
          varPanel.add(vB, constraints);
        }
        JScrollPane varScroll = new JScrollPane(varPanel, 
						JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
						JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

	// add equation field
	equationsField = new JTextArea(comp.getEquations());
	equationsField.setLineWrap(true);
	equationsField.setWrapStyleWord(true);
	JScrollPane equationsScroll = new JScrollPane(equationsField, 
	JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
	JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
	// Spans all 3 columns from grid row 2 with both weights set, so this pane takes all extra
	// space when the dialog is resized, while the OK and Cancel row sits at grid row 10.
	JSplitPane varEqnPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, 
						varScroll, equationsScroll);
	constraints.weightx = 1.0;
	constraints.weighty = 1.0;
	constraints.fill = GridBagConstraints.BOTH;
	constraints.gridwidth = 3;
	constraints.gridheight = 7;
	constraints.gridx = 0;
	constraints.gridy = 2;
	vButtonPanel.add(varEqnPane, constraints);

	// add buttons
	JButton button = new JButton("OK");
	constraints.weightx = 1.0;
	constraints.weighty = 0.0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.gridwidth = 2;
	constraints.gridheight = 1;
	constraints.gridx = 0;
	constraints.gridy = 10;
	vButtonPanel.add(button, constraints);
	button.setActionCommand("OK");
	button.addActionListener(new ButtonListener());

	button = new JButton("Cancel");
	constraints.gridwidth = 2;
	constraints.gridheight = 1;
	constraints.gridx = 2;
	constraints.gridy = 10;
	vButtonPanel.add(button, constraints);
	button.setActionCommand("Cancel");
	button.addActionListener(new ButtonListener());

        getContentPane().add("Center", vButtonPanel);
	
	pack();
    }

    // event methods
    public void actionPerformed(ActionEvent e) {
      // The dialog listens to the colour button and every variable button, so any source other
      // than the colour button is taken to be a variable button.
      if (e.getSource() == bcc) {
	Color newColor = JColorChooser.showDialog(
                     this,
                     "Choose Color",
                     color);
                // showDialog returns null when the chooser is cancelled, in which case the old
                // colour is kept.
                if (newColor != null) {
		  color = newColor;
		  bcc.setBackground(color);
		}
      }
      else {   // open variable option panel
        JButton source = (JButton) e.getSource();
	// Found by the button text, which is kept in step with renames below; with duplicate names the
	// first match is the one edited.
	Variable v = myC.variableByName(source.getText());

        // The dialog is modal, so setVisible blocks until it is hidden, and only then is its
        // response read.
        VariableOptionPanel vop = new VariableOptionPanel(null, true, v);
	vop.setVisible(true);
	if ("OK".equals(vop.getResponse())) {
	  v.setName(vop.getNameField());
	  source.setText(vop.getNameField());
	  if (vop.getInitField() != null)
	    v.setInit(Double.parseDouble(vop.getInitField()));
	  v.setUnits(vop.getUnitField());
	  v.setPub(vop.getPubBox());
	  v.setColor(vop.getColorField());
	  source.setBackground(vop.getColorField());
	  // Rows are renumbered because the new pub value may move the variable to another column; the
	  // button grid here is not rebuilt.
	  myC.updateVariableRows();
	  vop.dispose();
	}
	else {
	  vop.dispose();
	}
      }
    }

    public void stateChanged(ChangeEvent e) {
      
    }
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
	// Test entry point with an empty component whose name is null, so the title and the name field
	// show the text null.
	myComponent myC = new myComponent(-1);
	myComponentOptionPanel mcop = new myComponentOptionPanel(new JFrame(), true, myC);
	
	mcop.show();
    }

    
    public String getNameField() {
	String response = null;
	if (nameField.getText() != null) response = nameField.getText().trim();
	return response;
    }
    public String getEquationsField() {
	return equationsField.getText();
    }
    public Color getColorField() {
	return color;
    }
    public String getResponse() {
	return response;
    }
    class ButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
	    if (e.getActionCommand().equals("OK")) {
		response = "OK";
		// Only hides, so the caller's modal show returns while the fields can still be read;
		// disposing is left to the caller.
		myComponentOptionPanel.this.hide();
	    }
	    else if (e.getActionCommand().equals("Cancel")) {
		response = null;
		myComponentOptionPanel.this.hide();
	    }
	}
    }
}
