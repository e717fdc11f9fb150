/*
 * Opens a small window titled About at a fixed position and size, showing a fixed, word-wrapped
 * text.
 */
import javax.swing.JFrame;
import javax.swing.JTextArea;

public class test {
    
    /** Creates a new instance of test */
    public test() {
    }
    
    public static void main(String[] args) {
	String aboutText = "               GUIcellML v1.0 \n"
	+"         For more info or help,\n email help@mail.example";
	JTextArea jta = new JTextArea(aboutText);
	jta.setLineWrap(true);
	jta.setWrapStyleWord(true);
	// Read-only so the text area acts as a multi-line label.
	jta.setEditable(false);

	JFrame fra = new JFrame("About");
	fra.getContentPane().add(jta);
	fra.setBounds(50, 50, 200, 100);
	fra.show(true);
    }
    
}
