/*
 * One function argument, made of an operand type and a value string. toString renders it as a
 * quoted string for STRING arguments and as raw text otherwise.
 */
package app.match;

import com.google.gson.annotations.SerializedName;
import app.model7.OperandType;

public final class FunctionArgument {
  /**
   * The setters skip null, so a null type or id leaves the getters' defaults in place: NUMBER and
   * the empty string.
   */
  public static FunctionArgument of(OperandType type, String id) {
    var symbolArgument = new FunctionArgument();
    symbolArgument.setArgumentType(type);
    symbolArgument.setValue(id);
    return symbolArgument;
  }

  @SerializedName("ArgumentType")
  private OperandType argumentType;
  @SerializedName("Value")
  private String value;

  public final OperandType getArgumentType() {
    if (this.argumentType == null) {
      this.argumentType = OperandType.NUMBER;
    }

    return this.argumentType;
  }

  public final String getValue() {
    var str = this.value == null ? "" : this.value;
    this.value = str;
    return this.value;
  }

  /**
   * STRING with abc gives abc in quotes, and NUMBER with "" gives the empty string, whereas
   * ConditionNode.getValueLiteral would give null for that case.
   */
  public final String toQuotedString() {
    if (this.getArgumentType() == OperandType.STRING) {
      return "\"" + this.getValue() + "\"";
    } else {
      return this.getValue();
    }
  }

  public final void setArgumentType(final OperandType objId) {
    if (objId == null)
      return;

    this.argumentType = objId;
  }

  public final void setValue(final String obj) {
    if (obj == null)
      return;
    this.value = obj;
  }

  @Override
  public final String toString() {
    return this.toQuotedString();
  }
}
