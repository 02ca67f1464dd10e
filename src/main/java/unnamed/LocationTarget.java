package unnamed;

/**
 * Talk that goes to another talkgroup than the selected one: a talk-back hold (HeldState) or a
 * priority talk elsewhere (ElsewhereTarget). MainActivity shows that talkgroup instead.
 */
public interface LocationTarget {
}
