/*
 * Action fixed to type 9 that declares a variable and acts as a ResourceSource. Its id is a random
 * UUID, created on first read and serialized under "VariableIdentifier". Once generated or loaded,
 * getId stays the same across calls and saves.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.node.ResourceSource;
import app.util2.Utils2;

import java.util.UUID;

public final class DeclareVariableAction extends VariableAction implements ResourceSource {
   @SerializedName("VariableIdentifier")
   private String variableIdentifier;

   public DeclareVariableAction() {
      this.setType(9);
   }

   @Override
   public String getVariableIdentifier() {
      if (this.variableIdentifier == null) {
         // The first read generates the identifier, so getId never returns null.
         this.generateIdentifier();
      }

      return this.variableIdentifier;
   }

   @Override
   public String getRawName() {
      return this.getRawVariableName();
   }

   @Override
   public void generateIdentifier() {
      // Calling this again replaces the identifier, so references made with the old getId value
      // stop matching.
      this.variableIdentifier = UUID.randomUUID().toString();
   }

   @Override
   public int getType() {
      if (this.getStoredType() != 9) {
         this.setType(9);
      }

      return 9;
   }

   @Override
   public String getId() {
      return this.getVariableIdentifier();
   }

   /**
    * Example: name "x" with NUMBER value "3" gives "x = 3". A blank NUMBER value gives just "x". A
    * STRING value is quoted, so it is always followed by " = ".
    */
   public String getDeclarationText() {
      String quotedValue = this.getQuotedValue();
      if (Utils2.isBlank(quotedValue)) {
         return this.getVariableName();
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(this.getVariableName());
         builder.append(" = ");
         builder.append(quotedValue);
         return builder.toString();
      }
   }
}
