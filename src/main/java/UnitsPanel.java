/*
 * Shows a dialog that lists units, each with an edit button and a delete button, plus a button to
 * add a unit. Edits and additions go through a modal unitOptionPanel, and when it answers "OK" its
 * name and sub-units are copied into the Unit. The panel changes the list passed in directly.
 * After every action it empties its content pane and rebuilds all buttons from that list. OK and
 * Cancel only record a response and hide the dialog.
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class UnitsPanel extends JDialog implements ActionListener, ChangeListener {
	private String 	response;
	private ArrayList units;

	
	public UnitsPanel(JFrame parent, boolean modal, ArrayList units) {
		super(parent, modal);
		// Keeps the caller's list rather than a copy, so adds and deletes show up for whoever
		// passed it in.
		this.units = units; 
		setSize(600,400);
		setLocationRelativeTo(null);
		initComponents(units);
	}
	
	private void initComponents(ArrayList units) {
		
		setTitle("Edit Units ");
		setResizable(false);
		JPanel p1 = new JPanel();
		p1.setLayout(new GridBagLayout());
	
		
		GridBagConstraints gbc = new GridBagConstraints();	
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx= 1.0;
		gbc.weighty= 0.0;
		gbc.gridwidth=1;		
		gbc.gridheight=1;

		// ADD NEW UNIT BUTTON
		JButton addUnit = new JButton("Add a new unit");
		addUnit.addActionListener(this);
		gbc.gridx=0; 
		// Row 0 holds the add button across both columns, units fill rows 1 to n, and OK/Cancel
		// sit on row n+2. For example, four units give unit rows 1 to 4 and the buttons on row 6.
		gbc.gridwidth=2;
		gbc.gridy=0;
		p1.add(addUnit,gbc);
		
		gbc.gridwidth=1;
		Color activeColor = new Color(180,180,255);
		Color deleteColor = new Color(255,180,180);		
		
		for(int x=0; x<units.size(); x++){
			Unit unit=(Unit)units.get(x);
			// A JButton's action command defaults to its text, so actionPerformed sees the unit
			// name here and "Delete " plus the name on the second button.
			JButton button = new JButton(unit.getName());		
			button.setBackground(activeColor);			
			button.addActionListener(this);
			gbc.gridx=0;
			gbc.gridy=x+1;
            p1.add(button,gbc);

            // ADD DELETE UNIT BUTTON FOR EACH UNIT
            button = new JButton("Delete "+unit.getName());
            button.setBackground(deleteColor);
            button.addActionListener(this);
            gbc.gridx=1;
			gbc.gridy=x+1;
            p1.add(button,gbc);
		}
		
		JButton okButton = new JButton("OK");
		gbc.gridx=0;
		gbc.gridy=units.size()+2;
		p1.add(okButton, gbc);
		okButton.setActionCommand("OK");
		okButton.addActionListener (new ButtonListener ());
		
		JButton cancelButton = new JButton("Cancel");
		gbc.gridx=1;
		gbc.gridy=units.size()+2;		
		p1.add(cancelButton, gbc);
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener (new ButtonListener ());
		
		getContentPane().add("Center", p1);
		
		pack();
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		
		if(cmd.equals("Add a new unit")){
			Unit u = new Unit();
            unitOptionPanel up = new unitOptionPanel (null, true, u);
			up.setLocation(200,200);
			up.setVisible(true);
			if ("OK".equals(up.getResponse())) {
    			u.setName(up.getNameField ());
    			u.clearSubs();
    			ArrayList subs = up.getSubUnits();
    			
    			for(int y=0; y<subs.size(); y++){
    				u.addSubUnit((Unit)subs.get(y));
    			}
    			
    			units.add(u);
    			up.dispose();
            } else { // Cancel was clicked
                up.dispose();
            }	
			
		}
		
		if (cmd.indexOf("Delete")==0){
			for(int h=0;h<units.size();h++){
				Unit delunit = (Unit)units.get(h);
				// Drops the seven characters of "Delete " from the command, so "Delete litre"
				// gives "litre". Only the first unit with that name is removed.
				if((delunit.getName()).equals(cmd.substring(7, cmd.length()))){
					units.remove(h);
					break;
				}
			}			
		}
		else{
			Unit newu=null;
			for(int i=0;i<units.size();i++){
				newu=(Unit)units.get(i);
				
				// Every unit whose name equals the command gets its own modal dialog in turn.
				if((newu.getName()).equals(cmd)){
		            unitOptionPanel up = new unitOptionPanel (null, true, newu);
	      			up.setLocation(200,200);
					up.setVisible(true);
					if ("OK".equals(up.getResponse())) {
	        			newu.setName(up.getNameField ());
	        			// The sub-unit list is replaced, not merged: it is cleared and then
	        			// refilled from the dialog's list.
	        			newu.clearSubs();
	        			ArrayList subs = up.getSubUnits();
	        			
	        			for(int y=0; y<subs.size(); y++){
	        				newu.addSubUnit((Unit)subs.get(y));
	        			}
	        			
	        			up.dispose();
		            } else { // Cancel was clicked
		                up.dispose();
		            }	
				}					
			}
		}
		
		// Rebuilding after every command makes the buttons match the list's current contents, and
		// pack() in initComponents resizes the dialog to fit.
		getContentPane().removeAll();			
		initComponents(units);	

	}
	
	
	class ButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if(e.getActionCommand ().equals("OK")) {
				// Hiding a modal dialog ends its blocking show, so the caller can then read
				// response: "OK" here, null for Cancel.
				response = "OK";
				hide();
			} else if(e.getActionCommand ().equals("Cancel")) {
				response = null;
				hide();
			}
		}
	}

	public void stateChanged(ChangeEvent e) {
	}	
	
	public static void main(String[] args) {
		ArrayList units = new ArrayList();
		
		Unit u1 = new Unit("flow");
		units.add(u1);
		Unit u2 = new Unit("ml");
		units.add(u2);
		Unit u3 = new Unit("litre");
		units.add(u3);
		Unit u4 = new Unit("second");
		units.add(u4);
		
		u3.setPref("milli");
		u2.addSubUnit(u3);
		
		u4.setExpo(-1.0);
		u4.setOffset(-51.0);
		
		u1.addSubUnit(u2);
		u1.addSubUnit(u4);
		
	    UnitsPanel p = new UnitsPanel(new JFrame(), true, units);
	    p.show();
	}
	public ArrayList getUnits(){
		return units;
	}
	public String getResponse(){
		return response;
	}	
}
