import java.awt.Color;

/**
 * This is the Component Variable class. This datatype is primarily used by
 * the VariablesTableModel class, to support the variable form GUI.
 * 
 */
public class Variable {
	/**
	 * Instantiates a new variable.
	 * 
	 * @param id the variable's id which is also used to set its default name
	 * @param componentID the id of the component to which the variable belongs
	 */
	public Variable(int id, int componentID){
		// Default name is "v" plus the id, for example id 3 gives "v3". A new variable is
		// therefore never seen as blank by VariablesTableModel.hasEmptyRow.
		this.id = id;
		this.componentID = componentID;
		this.name = "v"+id;
		this.units = "";
		// null means undefined. It is not zero.
		this.init = null;
		this.pub = "";
		this.color = Color.red;	
		// A new variable overlaps the first component row.
		this.compRow = 0;
		
	}
	
	/** The variable's id. */
	protected int id;
	
	/** The component id. */
	protected int componentID;
	// table column 0
	/** The name of this variable. */
	protected String name; 
	
	// table column 1
	/** The units of this variable. */
	protected String units;
	
	// table colun 2
	/**
	 * The initial value of this variable, null if undefined.
	 */
	protected Double init;
	
	// table colun 3
	/** Whether this variable is published in or out. */
	protected String pub; 
	
	/** The colour to present this variable in the GUI. */
	protected Color color;
	
	/** the component row in which this variable overlaps on the GUI canvas */
	protected int compRow;
	
	/**
	 * Gets the id corresponding to the variable.
	 *
	 * @return the int
	 */
	public int getID(){
		return id;
	}
	
	/**
	 * Sets the id corresponding to the variable.
	 *
	 * @param newid the id of the variable
	 */
	public void setID(int newid){
		id = newid;
	}
	
	/**
	 * Gets the name of the variable.
	 *
	 * @return the name of this variable
	 */
	public String getName(){
		return name;
	}
	
	/**
	 * Sets the name of the variable.
	 *
	 * @param newname the name of this variable
	 */
	public void setName(String newname){
		name = newname;
	}
	
	/**
	 * Sets the color corresponding to the variable to be displayed in the GUI.
	 *
	 * @param newColor the color of this variable
	 */
	public void setColor(Color newColor){
		color = newColor;
	}

	/**
	 * Gets the color corresponding to the variable to be displayed in the GUI.
	 *
	 * @return the color for this variable
	 */
	public Color getColor(){
		return color;
	}

	public int getCRow(){
		return compRow;
	}

	public void setCRow(int cr){
		compRow = cr;
	}
	
	/**
	 * Gets the units of the variable.
	 *
	 * @return the units of this variable
	 */
	public String getUnits(){
		return units;
	}
	
	/**
	 * Sets the units of the variable.
	 *
	 * @param newunits the units of this variable
	 */
	public void setUnits(String newunits){
		// "" means no units. hasEmptyRow trims this value, so text made only of spaces also counts
		// as none.
		units = newunits;
	}
	
	/**
	 * Gets the initial value of the variable.
	 *
	 * @return the initial value of this variable
	 */
	public Double getInit(){
		return init;
	}
	
	/**
	 * Sets the initial value of the variable.
	 *
	 * @param newinit set the initial value of this variable
	 */
	public void setInit(Double newinit){
		// Pass null to mark the value as undefined. The table shows it in a Double column.
		init = newinit;
	}
	
	/**
	 * Gets the published value of the variable.
	 *
	 * @return the published value of this variable
	 */
	public String getPub(){
		return pub;
	}
	
	/**
	 * Sets the published value of the variable.
	 *
	 * @param newPub the published value of this variable
	 */
	public void setPub(String newPub){
		// VariableOptionPanel offers "in", "" or "out".
		pub = newPub;
	}	
}
