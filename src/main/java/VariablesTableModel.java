import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/***********************************
 * 
 *The VariablesTableModel class is incorporated into the components as a 
 *table/spreadsheet which allows the user to manipulate variables associated with
 *the simulation components.
 *
 */
public class VariablesTableModel extends AbstractTableModel {

	/**
	 * These indices must match the order of columnNames.
	 */
	public static final int NAME_INDEX = 0; 
	public static final int UNITS_INDEX = 1; 
	public static final int INIT_INDEX = 2; 
	public static final int PUB_INDEX = 3;
	public static final int HIDDEN_INDEX = 4;


	/**
	 * The last, unnamed column is the narrow hidden one.
	 */
	protected String columnNames[] = {"Name", "Units", "Init", "Pub", ""};
	protected Vector data;

	public VariablesTableModel() {
		data = new Vector(5);
	}

	/** get column name 
	 * @param col the column nb whose name is to be returned.
	 * @return the colum name
	 */
	public String getColumnName(int col) {
		return columnNames[col];
	}


	/* Every column except the hidden one is editable. */
	public boolean isCellEditable(int row, int col) {
		if (col == HIDDEN_INDEX) {
			return false;
		} else {
			return true;
		}
	}

	public Class getColumnClass(int col) {

		switch (col) {
		case NAME_INDEX: 
			return String.class;
		case UNITS_INDEX: 
			return String.class;
		case INIT_INDEX: 
			// JTable's default editor for a Number column turns the typed text into a Double, so
			// setValueAt gets a Double here.
			return Double.class;
		case PUB_INDEX: 
			return String.class;
		}

		return Object.class;
	}
	
	/**
	 * Gets the Variable object at a specific row.
	 *
	 * @param row the row nb of the variable to be returned
	 * @return the variable at specified row
	 */
	// convenience functions
	public Variable getVar(int row){
		return (Variable) data.get(row);
	}
	/**
	 * Gets the variable name at specific row.
	 *
	 * @param row the row nb of the variable to be returned
	 * @return the variable's name
	 */
	public String getVarName(int row) {
		return ((Variable) data.get(row)).getName();
	}
	
	/**
	 * Gets the variable units at specific row.
	 *
	 * @param row the row nb of the variable to be returned
	 * @return the variable's units ("" if none)
	 */
	public String getVarUnits(int row) {
		return ((Variable) data.get(row)).getUnits();
	}
	
	/**
	 * Gets the variable init value at specific row.
	 *
	 * @param row the row nb of the variable to be returned
	 * @return the variable's init value (null if undefined)
	 */
	public Double getVarInit(int row) {
		return ((Variable) data.get(row)).getInit();
	}
	
	/**
	 * Gets the variable published value at specific row.
	 *
	 * @param row the row nb of the variable to be returned
	 * @return the variable's published value ("" if undefined)
	 */
	public String getVarPub(int row) {
		return ((Variable) data.get(row)).getPub();
	}

	/* model interface function */
	public Object getValueAt(int row, int col) {
		Variable var = (Variable) data.get(row);
		switch (col) {
		
		case NAME_INDEX:
			return var.getName();
		case UNITS_INDEX:
			return var.getUnits();
		case INIT_INDEX:
			return var.getInit();
		case PUB_INDEX:
			return var.getPub();
			
		}
		// The hidden column holds no data and returns a new Object on each call.
		return new Object();
	}

	public void setValueAt(Object value, int row, int col) {
		Variable var = (Variable) data.get(row);
		switch (col) {
		
		case NAME_INDEX:
			var.setName((String) value);
			break;
		case UNITS_INDEX:
			var.setUnits((String) value);
			break;
		case INIT_INDEX:
			var.setInit((Double) value);
			break;
		case PUB_INDEX:
			var.setPub((String) value);
			break;
			
		default:
			System.out.println("invalid index");
		}
		// Fires even for the hidden column, where nothing was changed.
		fireTableCellUpdated(row, col);
	}

	public int getRowCount() {
		return data.size();
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public boolean hasEmptyRow() {
		// No rows counts as no blank row, so callers add one.
		if (data.size() == 0) return false;
		Variable var = (Variable) data.get(data.size() - 1);
		// Only the last row is checked. It is blank when name, units and pub trim to "" and init
		// is null.
		if ((var.getName().trim().equals("")) && (var.getUnits().trim().equals("")) && (var.getInit() == null || var.getInit().toString().trim().equals("")) && (var.getPub().trim().equals(""))) {
			return true;
		} else {
			return false;
		}
	}
	
	// add a New corresponding Variable object
	/**
	 * Adds an empty row.
	 */
	public void addEmptyRow() {
		// The id is the current row count, and componentID is always 0. With 3 rows the new
		// variable is "v3". After a removal an id can repeat: remove one of 3 rows, then add, and
		// a second id 2 appears.
		data.add(new Variable(data.size(),0));
		fireTableRowsInserted(data.size() - 1,data.size() - 1);
	}

	// remove a Variable object
/**
 * Removes the Row indicated (plus the attached Variable object).
 *
 * @param row number of row to be deleted
 */
	public void removeRow(int row) {
		// Later rows move up and keep their ids. An index out of range throws
		// ArrayIndexOutOfBoundsException.
		data.remove(row);
		fireTableRowsDeleted(row, row);
	}

}
