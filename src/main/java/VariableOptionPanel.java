/*
 * Builds a dialog that shows a Variable's name, initial value, units, publish direction and colour
 * for editing. Nothing is written back to the Variable. The caller shows the dialog, checks that
 * getResponse() is "OK", then reads the getters. Cancel sets response to null, and closing the
 * window leaves it unset.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class VariableOptionPanel extends JDialog implements ActionListener, ChangeListener {
	private String 	response;
	private JTextField nameField;
	private JTextField initField;
	private JTextField unitField;
	private JComboBox pubBox;
	/**
	 * Working colour, copied from the Variable at the start and replaced only when the chooser
	 * returns a choice.
	 */
	private Color color;
	private JColorChooser tcc;
	JButton bcc;
	
	
	public VariableOptionPanel(JFrame parent, boolean modal, Variable var) {
		super(parent, modal);
		initComponents(var);
	}
	
	private void initComponents(Variable var) {
		color = var.getColor();
		
		setTitle("Edit " + var.getName());
		setResizable(true);
		setLocationRelativeTo(null);
		JPanel p1 = new JPanel(new BorderLayout());
		p1.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
		getContentPane().add("Center", p1);
		
		JPanel p2 = new JPanel(new GridLayout(0,2));
		JPanel p3 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		p1.add(p2, BorderLayout.CENTER);
		p1.add(p3, BorderLayout.SOUTH);

		JLabel name = new JLabel("Name");
		JLabel init = new JLabel("Value");
		JLabel unit = new JLabel("Units");
		JLabel pub = new JLabel("Pub");				
		JLabel col = new JLabel("Colour");	

		// The name is shown with a trailing space that getNameField trims off again.
		nameField = new JTextField(var.getName()+" ");
		String initialValue = "";
		// An undefined (null) initial value shows as an empty field.
		if ( var.getInit()!=null) initialValue = var.getInit().toString();
		initField = new JTextField(initialValue);
		
		String[] pubOptions = { "in", "", "out" };
		unitField = new JTextField(var.getUnits());
		pubBox = new JComboBox(pubOptions);
		// The combo box is not editable, so a pub value other than "in", "" or "out" leaves the
		// first option, "in", selected.
		pubBox.setSelectedItem(var.getPub());
		
		bcc = new JButton("set colour");
		
		bcc.setBackground(color);
		bcc.addActionListener(this);
		
		
        p2.add(name);
		p2.add(nameField);
		p2.add(init);
		p2.add(initField);
		p2.add(unit);
		p2.add(unitField);
		p2.add(pub);
		p2.add(pubBox);
		p2.add(col);
		p2.add(bcc);

		JButton okButton = new JButton("OK");
		p3.add(okButton);
		okButton.setActionCommand("OK");
		okButton.addActionListener (new ButtonListener ());
		
		JButton cancelButton = new JButton("Cancel");
		p3.add(cancelButton);
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener (new ButtonListener ());
		
		// Exit listener
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}
		}); 
		
		pack();
	}

	public void actionPerformed(ActionEvent e) {
		// Only the colour button registers this listener. The chooser returns null on cancel,
		// which keeps the current colour.
		Color newColor = JColorChooser.showDialog(this, "Choose Color", color);
        if (newColor != null) {
            this.color=newColor;
            this.bcc.setBackground(this.color);
        }
			
	}

	public void stateChanged(ChangeEvent e) {
	}

	class ButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if(e.getActionCommand ().equals("OK")) {
				response = "OK";
				// Hiding ends the blocking show of a modal dialog without disposing of it, so the
				// fields stay readable afterwards.
				hide();
			} else if(e.getActionCommand ().equals("Cancel")) {
				response = null;
				hide();
			}
		}
	}

	private void closeDialog(WindowEvent evt) {
		setVisible(false);
		dispose();
	}
	
	

	public static void main(String[] args) {
	    VariableOptionPanel p = new VariableOptionPanel(new JFrame(), true, new Variable(-1, -1));
	    p.show();
	}
	public String getNameField(){
		String name = null;
		if(nameField.getText() != null)
			name = nameField.getText().trim();
		return name;
	}
	public Color getColorField(){
		return color;
	}
	public String getInitField(){
		// Returns null for an empty field, otherwise the raw text, which is neither parsed nor
		// trimmed here.
		String val = null;
		if(!initField.getText().equals(""))
			val = initField.getText();
		return val;
	}
	public String getUnitField(){
		return unitField.getText();
	}
	public String getPubBox(){
		// Returns the selected option, which is "" when the blank middle entry is chosen.
		return (String) pubBox.getSelectedItem();
	}	
	public String getResponse(){
		return response;
	}	

	
}
