/*
 * Models one box on a drawing surface: its position and size, fill colour, name, equation text and
 * an ordered list of Variable objects. It paints the box with its variables laid out in three
 * columns: in on the left, an empty pub value in the middle, out on the right. Each variable's
 * getPub value picks its column and its stored CRow gives its row. addVariable and
 * updateVariableRows keep CRow equal to the variable's rank among same-column variables in list
 * order. Hit-testing methods map mouse points to the box, its resize corner, or a column and row,
 * and the ColRow lookups turn that pair back into a variable.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.ArrayList;

public class myComponent {
  int id;
  int left, top, width, height;
  Color color = Color.gray;
  String name;
  /**
   * Set to empty in the constructor; setEquations may store null, which getEquations turns back
   * into an empty string.
   */
  String equations;
  /**
   * Holds Variable objects only, since every loop below casts each element to Variable; list order
   * decides row order within each column.
   */
  ArrayList variables = new ArrayList();

  public myComponent(int id) {
    this.id = id;
    this.equations = "";
  }

  void reshape(int left, int top, int width, int height) {
    this.left = left;
    this.top = top;
    this.width = width;
    this.height = height;
  }

  /**
   * Adds a margin of 20 pixels across and 5 down, so setSize(100, 40) gives a 120 by 45 box, while
   * reshape stores sizes as given.
   */
  void setSize(int width, int height) {
    this.width = width + 20;
    this.height = height + 5;
  }

  int getLeft() {return left;}
  int getTop() {return top;}
  int getWidth() {return width;}
  int getHeight() {return height;}

  public void setColor(Color color) {
    this.color = color;
  }
  public Color getColor() {return color;}

  String getName() {
    return name;
  }
  void setName(String name) {
    this.name = name;
  }

  String getEquations() {
    if (equations == null) {
      return "";
    }
    else return equations;
  }
  void setEquations(String equations) {
    this.equations = equations;
  }

  int getID() {
    return id;
  }
  void setID(int id) {
    this.id = id;
  }

  ArrayList getVariables() {
    return variables;
  }

  void moveBy(int x, int y) {
    left += x;
    top += y;
  }

  /**
   * Right and bottom edges are exclusive: with left 10 and width 50, x from 10 to 59 hits.
   */
  boolean containsPoint(int x, int y) {
    if (x >= left && x < left + width && y >= top && y < top + height)
      return true;
    return false;
  }

  /**
   * Tests the 5 by 5 pixel square in the bottom-right corner, which lies inside the area
   * containsPoint accepts; with left 10, width 50, top 0 and height 40 it covers x 55 to 59 and y
   * 35 to 39.
   */
  boolean containsResizePoint(int x, int y) {
    if (x >= left + width - 5 && x < left + width && y >= top + height - 5 && y < top + height)
      return true;
    return false;
  }

  int[] variableAtPoint(int x, int y) {
    // returns -1 if no variable
    // 1 = in, 2 = middle column, 3 = out
    // second integer is the row number
    int[] ret = new int[]{-1, -1};

    // Splits the width in thirds by integer division; with width 100 the left column is x offsets
    // 0 to 32, the right starts at 100/3*2 = 66, and the middle takes the rest. The row is the y
    // offset divided by the row height: height 60 with 3 in-variables gives rows 20 high, so y
    // offset 45 is row 2. When a column has no variables, or more variables than pixels of height,
    // the divisor is zero and the ArithmeticException is swallowed, leaving the column set and the
    // row at -1.
    if (x >= left && x < left + width/3) {
      try {
        ret[0] = 1;
        ret[1] = (y-top)/(height/numVarIn());
      } catch (Exception e) { }
    }
    else if (x >= left + width/3*2 && x < left + width) {
      try {
        ret[0] = 3;
        ret[1] = (y-top)/(height/numVarOut());
      } catch (Exception e) { }

    }
    else {
      try {
        ret[0] = 2;
        ret[1] = (y-top)/(height/numVarMid());
      } catch (Exception e) { }
    }

    return ret;
  }

  /**
   * Walks the list in order, counting only variables whose pub value matches the column; the first
   * one whose count reaches row is the answer, so row 0 is the first such variable, and -1 comes
   * back when the column has fewer than row+1 variables.
   */
  int variableIDfromColRow(int col, int row) {
    // 1 = in, 2 = middle column, 3 = out
    int count = -1;
    for (int i=0; i<variables.size(); i++) {
      Variable v = (Variable) variables.get(i);
      if (v.getPub().equals("in") && col == 1)
        count++;
      else if (v.getPub().equals("out") && col == 3)
        count++;
      else if (v.getPub().equals("") && col == 2)
        count++;
      if (count == row)
        return v.getID();
    }
    return -1;
  }
  /**
   * Same counting walk as variableIDfromColRow but returns the Variable itself; a miss yields a
   * new Variable(-1,-1) rather than null, so callers can call methods on the result without a null
   * check.
   */
  Variable variableFromColRow(int col, int row) {
    // 1 = in, 2 = middle column, 3 = out
    int count = -1;
    for (int i=0; i<variables.size(); i++) {
      Variable v = (Variable) variables.get(i);
      if (v.getPub().equals("in") && col == 1)
        count++;
      else if (v.getPub().equals("out") && col == 3)
        count++;
      else if (v.getPub().equals("") && col == 2)
        count++;
      if (count == row)
        return v;
    }
    return new Variable(-1,-1);
  }

  /**
   * Returns the first variable with an equal name, so with duplicate names the later ones are
   * never found; null when none matches.
   */
  Variable variableByName(String name) {
    for (int i=0; i<variables.size(); i++) {
      Variable v = (Variable) variables.get(i);
      if (v.getName().equals(name))
        return v;
    }
    return null;
  }

  /**
   * The variable is appended before counting, so the count already includes it and CRow-1 is its
   * zero-based row: adding a third in-variable gives count 3 and row 2.
   */
  void addVariable(Variable v) {
    variables.add(v);
    int CRow = 0;
    if (v.getPub().equals("in")) CRow = numVarIn();
    else if (v.getPub().equals("out")) CRow = numVarOut();
    else CRow = numVarMid();

    v.setCRow(CRow-1);
  }

  /**
   * Removes only the first variable with this ID, then renumbers all rows so the remaining ones
   * close the gap in its column.
   */
  void deleteVariable(int vID) {
    for (int i=0; i<variables.size(); i++) {
      if (((Variable) variables.get(i)).getID() == vID) {
        variables.remove(i);
        break;
      }
    }
    updateVariableRows();
  }

  /**
   * Recomputes every CRow from list order with one counter per column, giving 0, 1, 2 within each
   * column; needed after a delete or a change of pub value, because addVariable sets only the new
   * variable's row.
   */
  void updateVariableRows() {
    int inI = 0, midI = 0, outI = 0;

    for (int i=0; i<variables.size(); i++) {
      Variable v = (Variable) variables.get(i);
      int CRow = 0;
      if (v.getPub().equals("in")) CRow = inI++;
      else if (v.getPub().equals("out")) CRow = outI++;
      else CRow = midI++;

      v.setCRow(CRow);
    }
  }

  /**
   * Paints the box, its name just above the top edge, then one cell per variable inside a 2-pixel
   * inset. Each column is (width-4)/3 wide and each cell is the inset height divided by that
   * column's count: height 64 with 3 in-variables gives cells 20 high at top+2, top+22 and top+42.
   * Cell position comes from the stored CRow, so rows must be current or cells overlap.
   */
  void draw(Graphics g) {
    g.setColor(this.color);
    g.fillRect(left, top, width, height);
    g.setColor(Color.black);
    g.drawRect(left, top, width, height);
    g.setFont(new Font("Serif", Font.PLAIN, 12));
    g.drawString(name, left, top-1);

    int count = variables.size();
    int inCount = 0, outCount = 0, midCount = 0;
    for (int i=0; i<count; i++) {
      int elementHeight = 0, elementWidth = 0;
      int top1 = 0, left1 = 0;
      elementWidth = (width-4)/3;

      Variable v = (Variable) variables.get(i);

      if (v.getPub().equals("in")) {
        left1 = left+2;
        top1 = top + ((height-4)/numVarIn())*v.getCRow()+2;
        elementHeight = (height-4)/numVarIn();
        inCount++;
      }
      else if (v.getPub().equals("out")) {
        left1 = left + (width-4)/3*2 +2;
        top1 = top + ((height-4)/numVarOut())*v.getCRow()+2;
        elementHeight = (height-4)/numVarOut();
        outCount++;
      }
      else {
        left1 = left + (width-4)/3 +2;
        top1 = top + ((height-4)/numVarMid())*v.getCRow()+2;
        elementHeight = (height-4)/numVarMid();
        midCount++;
      }

      g.setColor(v.getColor());
      g.fillRect(left1, top1, elementWidth, elementHeight);
      g.setColor(Color.black);
      g.drawRect(left1, top1, elementWidth, elementHeight);
    }
  }

  /**
   * Debug output: the component name, then each variable name, one per line on standard output.
   */
  void showAll() {
    System.out.println(name);
    for (int i=0; i<variables.size(); i++) {
      Variable v = (Variable) variables.get(i);
      System.out.println(v.getName());
    }
  }

  /**
   * Counts variables whose pub is exactly in; numVarOut and numVarMid do the same for out and the
   * empty string, each rescanning the whole list on every call.
   */
  int numVarIn() {
    int count = 0;

    for (int i=0; i<variables.size(); i++) {
      Variable v = (Variable) variables.get(i);
      if (v.getPub().equals("in")) count++;
    }

    return count;
  }
  int numVarOut() {
    int count = 0;

    for (int i=0; i<variables.size(); i++) {
      Variable v = (Variable) variables.get(i);
      if (v.getPub().equals("out")) count++;
    }

    return count;
  }
  int numVarMid() {
    int count = 0;

    for (int i=0; i<variables.size(); i++) {
      Variable v = (Variable) variables.get(i);
      if (v.getPub().equals("")) count++;
    }

    return count;
  }

}
