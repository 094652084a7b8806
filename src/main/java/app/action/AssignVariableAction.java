/*
 * Action fixed to type 10 that assigns a value to a variable. buildAssignmentText produces "name =
 * value". In advanced mode the name is this action's own variable name; otherwise it is the raw
 * name of the DeclareVariableAction passed in. The value comes from getQuotedValue.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.model7.OperandType;
import app.util2.AppUtils;
import app.util2.Utils2;

public final class AssignVariableAction extends VariableAction {
   @SerializedName("VariableId")
   private String variableId;
   @SerializedName("Advanced")
   private boolean advanced;

   public AssignVariableAction() {
      this.setType(10);
   }

   @Override
   public int getType() {
      // A stored type changed by deserialization or a setter is put back to 10 on each read.
      if (this.getStoredType() != 10) {
         this.setType(10);
      }

      return 10;
   }

   @Override
   public final boolean usesVariables() {
      // A string operand is taken literally, so only non-string values are checked by AppUtils for
      // a result marker.
      return this.getParamType() == OperandType.STRING ? false : AppUtils.hasResultMarker(this.getValue());
   }

   @Override
   public final String getQuotedValue() {
      if (this.getParamType() == OperandType.STRING) {
         return "\"" + this.getValue() + "\"";
      } else {
         // A blank non-string value is written as the literal null, so the assignment still reads
         // as complete.
         return Utils2.isBlank(this.getValue()) ? "null" : this.getValue();
      }
   }

   public final String buildAssignmentText(DeclareVariableAction declarePart) {
      StringBuilder builder = new StringBuilder();
      String text;
      // Example: not advanced, declaration raw name "count", NUMBER value "5" gives "count = 5". A
      // null declaration gives " = 5".
      if (this.isAdvanced()) {
         text = this.getVariableName();
      } else if (declarePart == null) {
         text = "";
      } else {
         text = declarePart.getRawName();
      }

      builder.append(text);
      text = this.getQuotedValue();
      if (!Utils2.isBlank(text)) {
         builder.append(" = ");
         builder.append(text);
      }

      return builder.toString();
   }

   public final String getVariableId() {
      // Stored back as "" so later reads and serialization see a non-null id.
      if (this.variableId == null) {
         this.variableId = "";
      }

      return this.variableId;
   }

   public final boolean isAdvanced() {
      return this.advanced;
   }

   public final void setAdvanced(boolean advanced) {
      this.advanced = advanced;
   }

   public final void setVariableId(String variableId) {
      // Null is ignored and the previous id is kept.
      if (variableId != null) {
         this.variableId = variableId;
      }
   }
}
