/*
 * Exercises the variable table and popup menu of a VariableForm built for component 7. Edits go
 * through the cell editor on the event thread, as Enter would end them. System.out is captured so
 * a test can check that nothing was printed, or that a failed delete printed an error. The join
 * items write the static Joins fields, so those values outlive each test.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class VariableFormTest {
	VariableForm form;
	JTable table;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	PrintStream stdout = System.out;

	@Before
	public void setUp() {
		form = new VariableForm(7);
		table = form.table;
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void tearDown() {
		// Restoring the real stream keeps later output visible.
		System.setOut(stdout);
	}

	String name(int row) {
		return (String) table.getValueAt(row, 0);
	}

	/** Types text into a cell's editor and ends the edit, as Enter does; false if refused. */
	boolean edit(int row, int col, String text) throws Exception {
		// A one-element array carries the result out of the lambda, which runs on the event
		// thread.
		final boolean[] ok = new boolean[1];
		SwingUtilities.invokeAndWait(() -> {
			table.editCellAt(row, col);
			((JTextField) table.getEditorComponent()).setText(text);
			ok[0] = table.getCellEditor().stopCellEditing();
			// A refused edit is cancelled so the cell leaves edit mode before the next edit.
			if (!ok[0]) table.getCellEditor().cancelCellEditing();
		});
		return ok[0];
	}

	@Test
	public void tableShowsTheColumnNamesAndStartsWithV0() {
		String[] names = {"Name", "Units", "Init", "Pub", ""};
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], table.getColumnName(i));
		}
		// The fifth column is 2 pixels wide; focusing it on the last row is what adds a row.
		assertEquals(2, table.getColumnModel().getColumn(4).getWidth());
		assertEquals(1, table.getRowCount());
		assertEquals("v0", name(0));
	}

	@Test
	public void editedCellMovesSelectionRightAndInitTakesNumbersOnly() throws Exception {
		assertTrue(edit(0, 0, "flow"));
		assertEquals("flow", name(0));
		assertEquals(1, table.getSelectedColumn());
		assertFalse(edit(0, 2, "abc"));
		assertNull(form.tableModel.getVarInit(0));
		assertTrue(edit(0, 2, "2.5"));
		assertEquals(2.5, form.tableModel.getVarInit(0), 0);
		// After an accepted edit the selection moves one column right, here from Init (2) to Pub
		// (3).
		assertEquals(3, table.getSelectedColumn());
		assertEquals("", out.toString());
	}

	@Test
	public void focusOnTheNarrowColumnOfTheLastRowAddsARow() {
		// Rendering that cell with hasFocus set on the last row appends row v1 and selects it.
		table.getCellRenderer(0, 4).getTableCellRendererComponent(table, null, true, true, 0, 4);
		assertEquals(2, table.getRowCount());
		assertEquals("v1", name(1));
		assertEquals(1, table.getSelectedRow());
	}

	@Test
	public void popupAddsAndDeletesVariables() throws Exception {
		Gui.click(form.popup, "Add a variable");
		Gui.click(form.popup, "Add a variable");
		assertEquals(3, table.getRowCount());
		table.setRowSelectionInterval(1, 1);
		Gui.click(form.popup, "Delete variable");
		// After the first delete the old row 2 has moved up to 1, so the same index is selected
		// again.
		table.setRowSelectionInterval(1, 1);
		Gui.click(form.popup, "Delete variable");
		assertEquals(1, table.getRowCount());
		assertEquals("v0", name(0));
		assertEquals("", out.toString());

		// With nothing selected no row is removed and an error is printed instead.
		table.clearSelection();
		Gui.click(form.popup, "Delete variable");
		assertEquals(1, table.getRowCount());
		assertTrue(out.toString().startsWith("Error deleting a variable"));
	}

	@Test
	public void joinItemsStoreThisComponentAndTheSelectedVariable() throws Exception {
		Gui.click(form.popup, "Add a variable");
		table.setRowSelectionInterval(0, 0);
		Gui.click(form.popup, "Set Join Start");
		table.setRowSelectionInterval(1, 1);
		Gui.click(form.popup, "Set Join End");
		// The join fields hold this form's id 7 and the very Variable objects from the table
		// model.
		assertEquals(7, Joins.fromc);
		assertSame(form.tableModel.getVar(0), Joins.fromv);
		assertEquals(7, Joins.toc);
		assertSame(form.tableModel.getVar(1), Joins.tov);
	}
}
