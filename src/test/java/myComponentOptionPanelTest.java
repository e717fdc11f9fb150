/*
 * Checks myComponentOptionPanel on a component whose variables a and d have pub in, b an empty pub
 * and c out. The variable buttons sit in GridBagLayout columns by pub, and each opens a modal
 * variable editor whose OK writes the typed name, init, units and pub back to the Variable and
 * rebuilds the buttons. The getters read the name, colour and equations fields.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Test;

public class myComponentOptionPanelTest {
	myComponent comp;
	Variable a, b, c, d;
	myComponentOptionPanel panel;

	@Before
	public void setUp() {
		comp = new myComponent(1);
		comp.setName("cell");
		comp.setColor(Color.orange);
		comp.setEquations("b = a + d");
		a = myComponentTest.variable(comp, 0, "a", "in", Color.red);
		b = myComponentTest.variable(comp, 1, "b", "", Color.green);
		c = myComponentTest.variable(comp, 2, "c", "out", Color.blue);
		d = myComponentTest.variable(comp, 3, "d", "in", Color.yellow);
		panel = new myComponentOptionPanel(new JFrame(), true, comp);
	}

	/**
	 * Reads the button's gridx, which is its column: 0 for in, 1 for an empty pub, 2 for out.
	 */
	int column(String name) {
		JButton button = (JButton) Gui.button(panel, name);
		return ((GridBagLayout) button.getParent().getLayout()).getConstraints(button).gridx;
	}

	@Test
	public void variableButtonsStandInTheirColumns() {
		assertEquals(0, column("a"));
		assertEquals(0, column("d"));
		assertEquals(1, column("b"));
		assertEquals(2, column("c"));
	}

	@Test
	public void variableEditorOkWritesBackAndRenumbers() throws Exception {
		// The editor's fields run name, init and units, then a pub combo box; the padded name
		// checks that spaces are trimmed.
		Gui.answer("OK", w -> {
			Gui.type(w, 0, " b2 ");
			Gui.type(w, 1, "3");
			Gui.type(w, 2, "ml");
			((JComboBox) Gui.all((Container) w, JComboBox.class).get(0)).setSelectedItem("out");
		});
		Gui.click(panel, "b");
		assertEquals("b2", b.getName());
		assertEquals(3.0, b.getInit(), 0);
		assertEquals("ml", b.getUnits());
		assertEquals("out", b.getPub());
		assertNotNull(Gui.button(panel, "b2"));
		// Once b is out it shares the out column with c, taking row 0 and moving c to row 1.
		assertEquals(0, b.getCRow());
		assertEquals(1, c.getCRow());
	}

	@Test
	public void variableEditorCancelChangesNothing() throws Exception {
		Gui.answer("Cancel", w -> Gui.type(w, 0, "z"));
		Gui.click(panel, "a");
		assertEquals("a", a.getName());
		assertEquals("in", a.getPub());
		assertNotNull(Gui.button(panel, "a"));
	}

	@Test
	public void gettersGiveNameColourEquationsAndOkAnswersOk() throws Exception {
		assertEquals("cell", panel.getNameField());
		assertEquals(Color.orange, panel.getColorField());
		((JTextArea) Gui.all(panel, JTextArea.class).get(0)).setText("b = 2 * a");
		assertEquals("b = 2 * a", panel.getEquationsField());
		Gui.click(panel, "OK");
		assertEquals("OK", panel.getResponse());
		Gui.click(panel, "Cancel");
		assertNull(panel.getResponse());
	}
}
