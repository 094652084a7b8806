/*
 * Maps an action type code to an opcode. Each mapped opcode is one that AttributeBundle.ofOpcode
 * handles, and the 0 returned for unmapped types falls to its empty-bundle default.
 */
package app.attributes;

public final class OpcodeMapper {
   public static int opcodeFor(int actionType, boolean condition) {
      switch(actionType) {
         case 0:
            return 151;
         case 2:
            return 153;
         case 5:
            return 65;
         case 7:
            return 57;
         case 8:
            return 60;
         case 9:
            return 63;
         case 10:
            return 64;
         case 11:
            // Type 11 alone depends on condition. True gives 150, which ofOpcode stores with a
            // name and the action; false gives 67, which stores only the action.
            return condition?150:67;
         case 12:
            return 152;
         case 13:
            return 59;
         case 16:
            return 68;
         case 17:
            return 62;
         case 19:
         // These three types share opcode 160.
         case 20:
         case 24:
            return 160;
         case 21:
            return 61;
         case 22:
            return 69;
         case 23:
            return 70;
         case 26:
            return 73;
         case 28:
            return 76;
         case 30:
            return 77;
         case 31:
            return 78;
         default:
            return 0;
      }
   }
}
