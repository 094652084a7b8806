/*
 * Non-container action fixed to type 31 that reads from a region described by a RegionMatchSetting
 * and keeps the result. The target is a named variable, or, when not advanced, the declared
 * variable identified by variableId. Settings are serialized under short keys: result type,
 * condition, text filter, corrections, languages, line limit and pattern. The region, text filter
 * and corrections are created empty on first read, so their getters never return null. As a
 * CoordSource it exposes the region as one point, or as none when the region's run mode is NORMAL.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.node.CoordSource;
import app.match.BaseAction;
import app.match.MatchFilterRule;
import app.match.RegionMatchSetting;
import app.match.ValueRange;
import app.model7.RunMode;
import app.model7.ValueKind;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReadRegisterAction extends Action implements CoordSource {
   @SerializedName("ReadReg")
   private RegionMatchSetting readRegister;
   @SerializedName("Adv")
   private boolean advanced;
   @SerializedName("ConDef")
   private String conditionDef;
   @SerializedName("RsltTy")
   private ValueKind resultType;
   @SerializedName("VarName")
   private String variableName;
   @SerializedName("Rslt")
   private String result;
   @SerializedName("NumCon")
   private boolean numberConstrained;
   @SerializedName("TxtParam")
   private MatchFilterRule textParam;
   @SerializedName("Corrs")
   private List<ValueRange> corrections;
   @SerializedName("VarId")
   private String variableId;
   @SerializedName("Langs")
   private List<String> languages;
   @SerializedName("Limit")
   private int limit;
   @SerializedName("Pattern")
   private String pattern;

   public ReadRegisterAction() {
      this.setType(31);
   }

   @Override
   public final int getType() {
      if (this.getStoredType() != 31) {
         this.setType(31);
      }

      return 31;
   }

   @Override
   public final boolean isContainer() {
      return false;
   }

   @Override
   public final boolean usesVariables() {
      // Whether variables are used depends only on the region setting, checked by AppUtils.
      return AppUtils.isNormalWithMarker(this.getReadRegister());
   }

   public final void addCorrection(ValueRange correction) {
      // Null is skipped; the same correction can be added more than once.
      if (correction != null) {
         this.getCorrections().add(correction);
      }
   }

   public final String getConditionDef() {
      return this.conditionDef == null ? "" : this.conditionDef;
   }

   public final List<ValueRange> getCorrections() {
      if (this.corrections == null) {
         this.corrections = new ArrayList<>();
      }

      return this.corrections;
   }

   public final RegionMatchSetting getReadRegister() {
      if (this.readRegister == null) {
         // Stored back, so changes made through the returned object stay in this action and get
         // serialized.
         this.readRegister = new RegionMatchSetting();
      }

      return this.readRegister;
   }

   public final String getResult() {
      return this.result == null ? "" : this.result;
   }

   public final ValueKind getResultType() {
      // When no type was set, the result is treated as STRING; the default is not stored back.
      return this.resultType == null ? ValueKind.STRING : this.resultType;
   }

   @Override
   public final List<BaseAction> getActivePoints() {
      // Example: a region in NORMAL mode gives an empty list; any other mode gives the one region
      // point from getAllPoints.
      return this.getReadRegister().getRunMode() == RunMode.NORMAL
         ? Collections.emptyList()
         : this.getAllPoints();
   }

   public final MatchFilterRule getTextParam() {
      if (this.textParam == null) {
         this.textParam = new MatchFilterRule();
      }

      return this.textParam;
   }

   /** The id of the declared variable that receives the text when not advanced; never null. */
   public final String getVariableId() {
      if (this.variableId == null) {
         this.variableId = "";
      }
      return this.variableId;
   }

   /** The languages the text is read in; null when none were chosen. */
   public final List getLanguages() {
      // Returns the stored list itself, not a copy.
      return this.languages;
   }

   /** The most lines read; 0 reads all. */
   public final int getLimit() {
      return this.limit;
   }

   /** The pattern the read text must match; null or blank for any text. */
   public final String getPattern() {
      return this.pattern;
   }

   public final String getVariableName() {
      if (this.variableName == null) {
         this.variableName = "";
      }

      return this.variableName;
   }

   public final boolean isAdvanced() {
      return this.advanced;
   }

   public final boolean isNumberConstrained() {
      return this.numberConstrained;
   }

   public final void removeCorrection(ValueRange correction) {
      // Removes only the first equal entry; a missing entry changes nothing.
      this.getCorrections().remove(correction);
   }

   public final void setAdvanced(boolean advanced) {
      this.advanced = advanced;
   }

   public final void setConditionDef(String conditionDef) {
      if (conditionDef != null) {
         this.conditionDef = conditionDef;
      }
   }

   public final void setNumberConstrained(boolean numberConstrained) {
      this.numberConstrained = numberConstrained;
   }

   public final void setResult(String result) {
      if (result != null) {
         this.result = result;
      }
   }

   public final void setResultType(ValueKind resultType) {
      if (resultType != null) {
         this.resultType = resultType;
      }
   }

   public final void setVariableName(String variableName) {
      if (variableName != null) {
         this.variableName = variableName;
      }
   }

   @Override
   public final List<BaseAction> getAllPoints() {
      // Each call builds a new point from the current region setting and wraps it in an immutable
      // one-element list.
      return Collections.singletonList(this.getReadRegister().toBaseAction());
   }
}
