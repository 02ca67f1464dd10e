/*
 * Lists six prompt states in a fixed declaration order, with NONE first.
 */
package unnamed;

public enum PromptState {

    NONE,

    MARK,

    COUNTDOWN,

    CLEAR_PROMPT,

    ACTIVE,

    ACKED

}
