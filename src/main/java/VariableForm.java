/*
 * Wraps a VariablesTableModel in a scrollable JTable with a right-click menu for adding and
 * deleting rows and for marking the selected variable as the start or end of a join. The form
 * starts with one blank row. A renderer on the narrow trailing column appends another blank row
 * when the last row's cell there gets focus. A model listener moves the selection one column to
 * the right after each cell edit. Join choices are written into static fields of Joins together
 * with this form's component id.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/***********************************
 * 
 *The VariableForm class is incorporated into the main GUI window as a table/spreadsheet
 *which allows the user to manipulate variables associated with all components.
 *
 */

public class VariableForm extends JPanel implements MouseListener, ActionListener, TableModelListener {

	protected JTable table;
	protected JScrollPane scroller;
	protected VariablesTableModel tableModel;
	protected JPopupMenu popup;
	/**
	 * Component id stored with join choices; it stays 0 when the no-argument constructor is used.
	 */
	public int c;
	
	/**
	 * Instantiates a new variable form.
	 */
	public VariableForm() {
		initComponent();
	}

	/**
	 * Instantiates a new variable form for a specific component.
	 *
	 * @param componentID the component id
	 */
	public VariableForm(int componentID) {
		this.c=componentID;
		initComponent();
	}	
	
	/**
	 * Variable form GUI element instantiation.
	 */
	public void initComponent() {
		tableModel = new VariablesTableModel();
		tableModel.addTableModelListener(new VariablesTableModelListener());
		
		table = new JTable();
		table.setRowHeight(20);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		table.setModel(tableModel);
		table.setSurrendersFocusOnKeystroke(true);
		
		// A new model is empty, so this adds the first blank row; the check keeps a second blank
		// row from being added.
		if(!tableModel.hasEmptyRow())
	 	{
			tableModel.addEmptyRow(); 
	 	}
		
		tableModel.addTableModelListener(this);
		
		scroller = new JScrollPane(table);
		
		// The hidden column is pinned at two pixels wide, and its renderer is what grows the table
		// when focus lands there.
		TableColumn hidden = table.getColumnModel().getColumn(VariablesTableModel.HIDDEN_INDEX);
		hidden.setMinWidth(2);
		hidden.setPreferredWidth(2);
		hidden.setMaxWidth(2);
		hidden.setCellRenderer(new VarsRenderer(VariablesTableModel.HIDDEN_INDEX));
		
		popup = new JPopupMenu();
		popup.add("Add a variable").addActionListener(this);
		popup.add("Delete variable").addActionListener(this);
		popup.addSeparator();
		popup.add("Set Join Start").addActionListener(this);
		popup.add("Set Join End").addActionListener(this);
		
		table.addMouseListener(this);
	
		setLayout(new BorderLayout());	
		add(scroller,BorderLayout.CENTER);
		repaint();
		
	}
	
	 /**
 	 * Highlight last row.
 	 *
 	 * @param row the row number to be highlighted
 	 */
 	public void highlightLastRow(int row) {
	  // Selects the row after the given one, or the same row when it is already the last. With
	  // three rows, row 0 selects row 1 and row 2 stays on row 2. The name column is then
	  // selected.
	  int lastrow = tableModel.getRowCount();
	  if (row == lastrow - 1) {
	    table.setRowSelectionInterval(lastrow - 1, lastrow - 1);
	  }
	  else {
	    table.setRowSelectionInterval(row + 1, row + 1);
	  }
	 
	  table.setColumnSelectionInterval(VariablesTableModel.NAME_INDEX, VariablesTableModel.NAME_INDEX);
	 }	

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();

		if (cmd.equals("Add a variable")) {
			tableModel.addEmptyRow();
		} else if (cmd.equals("Delete variable")){			
			try {
				// With no row selected, getSelectedRow gives -1 and the model's remove throws; the
				// exception is caught and only printed.
				tableModel.removeRow(table.getSelectedRow());
			}
			catch (Exception exception) {
				System.out.println("Error deleting a variable: " + exception);
			}
		} else if (cmd.equals("Set Join Start")){			
				// Stores the component id and the Variable object itself in static fields, so
				// later edits to that variable are visible through them.
				Joins.fromc=this.c;
				Joins.fromv=tableModel.getVar(table.getSelectedRow());
		} else if (cmd.equals("Set Join End")){			
				Joins.toc=this.c;
				Joins.tov=tableModel.getVar(table.getSelectedRow());					
		}
	}
	 
	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}
	public void mouseDragged(MouseEvent e) {}
	
	/**
	 * Both press and release are checked because platforms differ on which one is the popup
	 * trigger. The menu is drawn slightly up and to the left of the pointer.
	 */
	public void mousePressed(MouseEvent event) {
		repaint();
		Point point = event.getPoint();
		if (event.isPopupTrigger()) {
			popup.show(table, point.x - 10, point.y - 2);
			}
	}
	
	public void mouseReleased(MouseEvent event) {
		Point point = event.getPoint();
		if (event.isPopupTrigger()) {
			popup.show(table, point.x - 10, point.y - 2);
		}
	}
	
	// renderer for the "add a variable" shortcut
	class InteractiveRenderer extends DefaultTableCellRenderer {
		protected int interactiveColumn;

		public InteractiveRenderer(int interactiveColumn) {
			this.interactiveColumn = interactiveColumn;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,int row, int column) {
			Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus,row, column);
			if (column == interactiveColumn && hasFocus) {
				if ((VariableForm.this.tableModel.getRowCount() - 1)== row && !VariableForm.this.tableModel.hasEmptyRow()) {
					VariableForm.this.tableModel.addEmptyRow();
				}
				highlightLastRow(row);				
			}
			return c;
		}
	}


 class VarsRenderer extends DefaultTableCellRenderer {
	 protected int interactiveColumn;
	 
	 public VarsRenderer(int interactiveColumn) {
		 this.interactiveColumn = interactiveColumn;
	 }

	 public Component getTableCellRendererComponent(JTable table,
			 Object value,
			 boolean isSelected,
			 boolean hasFocus,
			 int row, int column) {

		 Component c = super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row, column);

		 // This runs only when this column's cell has focus. If focus is on the last row and that
		 // row is not already blank, a new blank row is appended, and then the selection moves to
		 // the next row's name cell. For example, focus on row 2 of three appends row 3 and
		 // selects its name.
		 if (column == interactiveColumn && hasFocus) {
			 if ((VariableForm.this.tableModel.getRowCount() - 1) == row && !VariableForm.this.tableModel.hasEmptyRow()) {
				 VariableForm.this.tableModel.addEmptyRow();
			 }
			 highlightLastRow(row);
		 }
		 return c;
	 }
 }


	// TableModelListener for Variables Table
	public class VariablesTableModelListener implements TableModelListener {
		
		public void tableChanged(TableModelEvent evt) {
			if (evt.getType() == TableModelEvent.UPDATE) {
				int column = evt.getColumn();
				int row = evt.getFirstRow();
				// After an edit the cell to its right is selected, so entering name, then units,
				// then init moves across the row while the row stays selected.
				VariableForm.this.table.setColumnSelectionInterval(column + 1,column + 1);
				VariableForm.this.table.setRowSelectionInterval(row, row);
			}
		}
	}

	
	/**
	 * Sample VariableForm main. Only needed to run the VariableForm standalone.
	 *
	 * @param args the arguments
	 */
	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
			JFrame frame = new JFrame("Variable Form");
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {System.exit(0);}
			});

			frame.getContentPane().add(new VariableForm());
			frame.pack();
			frame.setVisible(true);
		}
		catch (Exception e) { e.printStackTrace();}
	}
	
	public void tableChanged(TableModelEvent e) {
		// Only a cell update names a cell that is there to read.
		if (e.getType() != TableModelEvent.UPDATE) return;
		int row = e.getFirstRow();
		int column = e.getColumn();
		TableModel model = (TableModel)e.getSource();
		String columnName = model.getColumnName(column);
		Object data = model.getValueAt(row, column);
	}
}
