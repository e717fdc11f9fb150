/**
 * The join being set up between two variables. VariableForm's "Set Join Start" and
 * "Set Join End" items store the component id and the Variable at each end.
 */
public class Joins {
	/** The component id where the join starts. */
	public static int fromc;
	/** The variable where the join starts. */
	public static Variable fromv;
	/** The component id where the join ends. */
	public static int toc;
	/** The variable where the join ends. */
	public static Variable tov;
}
