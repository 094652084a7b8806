/*
 * Upgrades a ConfigBundle's stored version step by step to 4. Stages are registered by the version
 * they start from and the version they reach. resolve repeatedly takes the reader's current
 * version, picks the stage reaching the highest version up to 4, applies it and records the new
 * version on the reader. ResolveStage rewrites callbacks stored on find-image actions into
 * explicit script or call actions, while NoopStage only moves the version forward.
 */
package app.ui2;

import android.util.SparseArray;

import app.action.Action;
import app.action.CallAction;
import app.action.FindImageAction;
import app.action.ScriptAction;
import app.node.ContainerNode;
import app.match.FunctionArgument;
import app.model7.OperandType;
import app.model8.BaseRecord;
import app.nodes.NodeFactory;
import app.util2.Utils2;
import holder.ConfigBundle;

import java.util.Stack;
import java.util.TreeMap;

/**
 * Brings a {@link ConfigBundle} up to version 4 by applying the registered stages in order.
 */
public final class ResolverChain {
    /**
     * One resolution step for a given deserialization version.
     */
    public abstract static class Stage {
        /** The version this stage translates data FROM. */
        public final int depth;
        /** The version this stage translates data TO. */
        public final int index;

        public Stage(int depth, int index) {
            this.depth = depth;
            this.index = index;
        }

        public abstract void apply(ConfigBundle bundle);
    }

    /**
     * Turns the callbacks of find-image actions into script or call actions inside
     * their success and fail groups.
     */
    public abstract static class ReferenceStage extends Stage {
        public ReferenceStage(int depth, int index) {
            super(depth, index);
        }

        /**
         * Does nothing for a null record or one already at goalVersion. It sets goalVersion at the
         * end, so a second run on the same record cannot add duplicate Success or Fail actions.
         */
        public final void applyReferences(BaseRecord target, int goalVersion) {
            if(target == null)
                return;
            if(target.getVersion() >= goalVersion)
                return;
            // An explicit stack walks the whole action tree: every popped action is checked, and
            // each container pushes its children for later visits.
            Stack<Action> treeTravel = new Stack<>();
            treeTravel.addAll(target.getChildren());

            while(treeTravel.size()>0) {
                Action child = treeTravel.pop();
                // This cast requires the running stage to be a ResolveStage, which supplies the
                // factory for new actions.
                ResolveStage owner = (ResolveStage) this;

                // Kind 13 is handled as a find-image action. This check and the container check
                // below are independent, so a find-image action that is also a container is both
                // rewritten and descended into.
                if(child!=null && child.getKind()==13) {
                    FindImageAction targetFi = (FindImageAction) child;
                    NodeFactory resultFactory = owner.resultFactory;

                    // Advanced callbacks hold code and become kind 16 script actions. Plain
                    // callbacks hold a callee id and become kind 8 call actions. A blank callback
                    // adds nothing to its group.
                    if(targetFi.isCallbackAdvanced()) {
                        if(!Utils2.isBlank(targetFi.getAdvancedCallbackTrue())) {
                            ScriptAction script = (ScriptAction) resultFactory.createAction(
                                    16, targetFi.successGroup(), null);
                            script.setDescription("Success");
                            script.setCode(targetFi.getAdvancedCallbackTrue());
                            targetFi.successGroup().addItem(script);
                        }

                        if(!Utils2.isBlank(targetFi.getAdvancedCallbackFalse())) {
                            ScriptAction script = (ScriptAction) resultFactory.createAction(
                                    16, targetFi.failGroup(), null);
                            script.setDescription("Fail");
                            script.setCode(targetFi.getAdvancedCallbackFalse());
                            targetFi.failGroup().addItem(script);
                        }
                    }
                    else {
                        if(!Utils2.isBlank(targetFi.getCallbackTrue())) {
                            CallAction success = (CallAction) resultFactory.createAction(
                                    8, targetFi.successGroup(), null);
                            success.setDescription("Success");
                            success.setCalleeId(targetFi.getCallbackTrue());
                            // The called function receives two reference arguments, result then
                            // region. The fail branch builds the same pair.
                            FunctionArgument arg0 = FunctionArgument.of(OperandType.REFERENCE, "::result::");
                            FunctionArgument arg1 = FunctionArgument.of(OperandType.REFERENCE, "::region::");
                            success.addArgument(arg0);
                            success.addArgument(arg1);
                            targetFi.successGroup().addItem(success);
                        }

                        if(!Utils2.isBlank(targetFi.getCallbackFalse())) {
                            CallAction fail = (CallAction) resultFactory.createAction(
                                    8, targetFi.failGroup(), null);
                            fail.setDescription("Fail");
                            fail.setCalleeId(targetFi.getCallbackFalse());
                            FunctionArgument arg0 = FunctionArgument.of(OperandType.REFERENCE, "::result::");
                            FunctionArgument arg1 = FunctionArgument.of(OperandType.REFERENCE, "::region::");
                            fail.addArgument(arg0);
                            fail.addArgument(arg1);
                            targetFi.failGroup().addItem(fail);
                        }
                    }
                }
                if(child instanceof ContainerNode) {
                    ContainerNode asContainer = (ContainerNode) child;
                    treeTravel.addAll(asContainer.children());
                }
            }
            target.setVersion(goalVersion);
        }
    }

    public static final class ResolveStage extends ReferenceStage {
        public final NodeFactory resultFactory;

        public ResolveStage(NodeFactory resultFactory) {
            super(0, 1);
            this.resultFactory = resultFactory;
        }

        /**
         * Upgrades both the reader and the writer to this stage's target version.
         */
        @Override public final void apply(ConfigBundle bundle) {
            if(bundle==null)
                return;
            applyReferences(bundle.reader, index);
            applyReferences(bundle.writer, index);
        }
    }

    public static final class NoopStage extends Stage {
        public NoopStage(int depth, int index) {
            super(depth, index);
        }

        /**
         * Changes no data. Registering it lets resolve move from depth to index when the records
         * need no rewrite.
         */
        @Override public final void apply(ConfigBundle bundle) {
        }
    }

    /**
     * Keyed by start version. Each TreeMap maps a target version to its stage, and adding a second
     * stage with the same pair replaces the first.
     */
    public final SparseArray<TreeMap<Integer, Stage>> stagesByDepth = new SparseArray<>();

    public final void addStage(Stage stage) {
        TreeMap<Integer, Stage> stageGroup = stagesByDepth.get(stage.depth);
        if(stageGroup==null) {
            stageGroup = new TreeMap<>();
            stagesByDepth.put(stage.depth, stageGroup);
        }
        stageGroup.put(stage.index, stage);
    }

    /**
     * Applies the highest registered stage for the reader's version until it reaches
     * version 4; throws when no stage is registered for a version on the way.
     */
    public final void resolve(ConfigBundle bundle) {
        if(bundle == null || bundle.reader == null)
            return;
        if(bundle.pool != null && bundle.pool.isCompressed())
            return;
        int deserVer = bundle.reader.getVersion();
        while(deserVer<4) {
            // No stage starting at the current version means the bundle cannot be upgraded, so a
            // RuntimeException is thrown.
            TreeMap<Integer, Stage> stageGroup = stagesByDepth.get(deserVer);
            if(stageGroup==null) {
                throw new RuntimeException();
            }
            boolean matchFound = false;
            // Trying targets from 4 downward picks the longest jump available. Targets above 4, or
            // at or below the current version, are never chosen, so each pass raises the version
            // and the loop ends after at most four passes. For example, with stages 0 to 1 and 1
            // to 4, version 0 goes to 1 and then to 4.
            for(int i = 4; i > deserVer; i--) {
                Stage mainStage = stageGroup.get(i);
                if(mainStage==null)
                    continue;
                mainStage.apply(bundle);
                deserVer = mainStage.index;
                bundle.reader.setVersion(deserVer);
                matchFound = true;
                break;
            }
            if(!matchFound)
                throw new RuntimeException();
        }
    }
}
