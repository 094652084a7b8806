/*
 * Holds the serialized parts of a comparison condition (id, operator, operand type, value and a
 * case flag) on top of the shared expression node. Getters fill in defaults for missing fields and
 * setters ignore null. Subclasses only choose the node type and the visitor callback, and
 * getValueLiteral turns the value text into a literal.
 */
package app.match;

import com.google.gson.annotations.SerializedName;
import app.model7.CompareOperator;
import app.model7.OperandType;
import app.util2.Utils2;

public abstract class ConditionNode extends ExpressionNode {
  @SerializedName("Id")
  private String id;
  @SerializedName("Op")
  private CompareOperator op;
  @SerializedName("ParamType")
  private OperandType paramType;
  @SerializedName("Value")
  private String value;
  @SerializedName("CaseInsen")
  private boolean caseInsensitive;

  /**
   * A missing id is written back as the empty string, so later reads and serialization see ""
   * rather than null.
   */
  public String getId() {
    if (this.id == null) {
      this.id = "";
    }

    return this.id;
  }

  /**
   * The EQUAL default is stored in the field, so once read it stays EQUAL until setOp is given a
   * non-null value.
   */
  public CompareOperator getOp() {
    if (this.op == null) {
      this.op = CompareOperator.EQUAL;
    }

    return this.op;
  }

  public OperandType getParamType() {
    if (this.paramType == null) {
      this.paramType = OperandType.NUMBER;
    }

    return this.paramType;
  }

  public String getValue() {
    var str = this.value == null ? "" : this.value;
    this.value = str;
    return this.value;
  }

  /**
   * Only STRING operands are quoted. For other types a value that Utils2.isBlank reports as blank
   * becomes the word null: NUMBER with "" gives null, NUMBER with "5" gives 5, and STRING with
   * "ab" gives "ab" in quotes.
   */
  public String getValueLiteral() {
    if (this.getParamType() == OperandType.STRING) {
      return "\"" + this.getValue() + "\"";
    } else {
      return Utils2.isBlank(this.getValue()) ? "null" : this.getValue();
    }
  }

  public boolean isCaseInsensitive() {
    return this.caseInsensitive;
  }

  public void setCaseInsensitive(final boolean flag) {
    this.caseInsensitive = flag;
  }

  /**
   * Null is ignored here and in the other setters, so a setter can't clear a field back to its
   * default.
   */
  public void setId(final String obj) {
    if (obj == null)
      return;

    this.id = obj;
  }

  public void setOp(final CompareOperator obj) {
    if (obj == null)
      return;

    this.op = obj;
  }

  public void setParamType(final OperandType obj) {
    if (obj == null)
      return;

    this.paramType = obj;
  }

  public void setValue(final String obj) {
    if (obj == null)
      return;

    this.value = obj;
  }
}
