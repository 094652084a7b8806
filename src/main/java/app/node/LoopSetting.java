package app.node;

/**
 * The settings of a loop container: the repeat count, endless mode and time limit.
 */
public interface LoopSetting extends RepeatableAction {
}
