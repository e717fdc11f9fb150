import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class myComponentOptionPanelTest {
	myComponent comp;
	Variable a, b, c, d;
	myComponentOptionPanel panel;

	Variable variable(int id, String name, String pub) {
		Variable v = new Variable(id, 1);
		v.setName(name);
		v.setPub(pub);
		comp.addVariable(v);
		return v;
	}

	@Before
	public void setUp() {
		comp = new myComponent(1);
		comp.setName("cell");
		comp.setColor(Color.orange);
		comp.setEquations("b = a + d");
		a = variable(0, "a", "in");
		b = variable(1, "b", "");
		c = variable(2, "c", "out");
		d = variable(3, "d", "in");
		panel = new myComponentOptionPanel(new JFrame(), true, comp);
	}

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
		Gui.answer("OK", w -> {
			Container dialog = (Container) w;
			((JTextField) Gui.all(dialog, JTextField.class).get(0)).setText(" b2 ");
			((JTextField) Gui.all(dialog, JTextField.class).get(1)).setText("3");
			((JTextField) Gui.all(dialog, JTextField.class).get(2)).setText("ml");
			((JComboBox) Gui.all(dialog, JComboBox.class).get(0)).setSelectedItem("out");
		});
		Gui.click(panel, "b");
		assertEquals("b2", b.getName());
		assertEquals(3.0, b.getInit(), 0);
		assertEquals("ml", b.getUnits());
		assertEquals("out", b.getPub());
		assertNotNull(Gui.button(panel, "b2"));
		assertEquals(0, b.getCRow());
		assertEquals(1, c.getCRow());
	}

	@Test
	public void variableEditorCancelChangesNothing() throws Exception {
		Gui.answer("Cancel", w -> ((JTextField) Gui.all((Container) w, JTextField.class).get(0)).setText("z"));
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
