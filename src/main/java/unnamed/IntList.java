package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * Votes for the values read for one PDF417 metadata field: values() gives the values read most
 * often, smallest first.
 */
public final class IntList {
    public final TreeMap<Integer, Integer> votes = new TreeMap<>();

    public void add(int value) {
        Integer count = votes.get(value);
        votes.put(value, count == null ? 1 : count + 1);
    }

    public int[] values() {
        int maxVotes = 0;
        int winners = 0;
        for (int count : votes.values()) {
            if (count > maxVotes) {
                maxVotes = count;
                winners = 1;
            } else if (count == maxVotes) {
                winners++;
            }
        }
        int[] result = new int[winners];
        int i = 0;
        for (Map.Entry<Integer, Integer> entry : votes.entrySet()) {
            if (entry.getValue() == maxVotes) {
                result[i++] = entry.getKey();
            }
        }
        return result;
    }
}
