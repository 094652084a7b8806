/*
 * Base for variable actions holding a name, a value and an operand type, all serialized. The
 * getters replace null with "" or NUMBER and the setters ignore null, so subclasses build their
 * text from non-null parts. The description of such an action is its variable name.
 * getRawVariableName is the only accessor here that can return null.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.model7.OperandType;

public abstract class VariableAction extends Action {
   @SerializedName("Value")
   private String value;
   @SerializedName("ParamType")
   private OperandType paramType;
   @SerializedName("VariableName")
   private String variableName;

   @Override
   public boolean isContainer() {
      return false;
   }

   @Override
   public String getDescription() {
      return this.getVariableName();
   }

   public OperandType getParamType() {
      if (this.paramType == null) {
         // An unset type is stored back as NUMBER, so later reads and serialization agree.
         this.paramType = OperandType.NUMBER;
      }

      return this.paramType;
   }

   public void setParamType(OperandType paramType) {
      if (paramType != null) {
         this.paramType = paramType;
      }
   }

   public String getQuotedValue() {
      // Example: STRING "hi" gives "\"hi\"", and a blank STRING gives "\"\"". NUMBER values are
      // returned as they stand, possibly "".
      if (this.getParamType() == OperandType.STRING) {
         return "\"" + this.getValue() + "\"";
      } else {
         return this.getValue();
      }
   }

   public String getValue() {
      if (this.value == null) {
         this.value = "";
      }

      return this.value;
   }

   public void setValue(String value) {
      if (value != null) {
         this.value = value;
      }
   }

   public String getVariableName() {
      if (this.variableName == null) {
         this.variableName = "";
      }

      return this.variableName;
   }

   public String getRawVariableName() {
      // Unlike getVariableName, this does not fill in "", so callers can tell "never set" apart
      // from "empty".
      return this.variableName;
   }

   public void setVariableName(String variableName) {
      if (variableName != null) {
         this.variableName = variableName;
      }
   }
}
