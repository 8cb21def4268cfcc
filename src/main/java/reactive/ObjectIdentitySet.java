/*
 * Keeps a set of distinct non-null objects, compared with equals, in an open-addressed table with
 * linear probing. The table length is always a power of two, starting at 16, and mask is the
 * length minus one, so a hash ANDed with mask is always a valid slot. add inserts a value only if
 * it is absent and doubles the table once size reaches three quarters of the length. removeAt
 * clears a slot and moves later entries of the same probe chain back, so a lookup never stops
 * early at a gap.
 */
package reactive;

public final class ObjectIdentitySet {
    public int size;
    public int mask;
    public int threshold;
    public Object[] table;

    public ObjectIdentitySet() {
        // 32 minus numberOfLeadingZeros(15) is 4, so capacity is 1 << 4 = 16, which gives mask 15
        // and threshold 12.
        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
        mask = capacity - 1;
        threshold = (int) (capacity * 0.75f);
        table = new Object[capacity];
    }

    public final void add(Object value) {
        Object[] keys = this.table;
        int m = this.mask;
        // Fibonacci hashing spreads the hash bits before masking
        int hash = value.hashCode() * -1640531527;
        // XORing the high half into the low bits before masking lets a small table use hash bits
        // that the multiply pushed upward.
        int pos = (hash ^ hash >>> 16) & m;
        Object curr = keys[pos];
        // Probing steps forward from the home slot and wraps through the mask. It ends either at
        // an equal entry, in which case nothing is added, or at an empty slot, which receives the
        // value.
        if (curr != null) {
            if (curr.equals(value)) {
                return;
            }
            do {
                pos = pos + 1 & m;
                curr = keys[pos];
                if (curr == null) {
                    break;
                }
            } while (!curr.equals(value));

            if (curr != null) {
                return;
            }
        }
        keys[pos] = value;
        int s = this.size + 1;
        this.size = s;
        // When size reaches the threshold the table doubles; for example, the 12th insert into 16
        // slots grows it to 32 slots with threshold 24.
        if (s >= this.threshold) {
            Object[] a = this.table;
            int len = a.length;
            int newLen = len << 1;
            int newMask = newLen - 1;
            Object[] b = new Object[newLen];
            // Walks the old array backward and takes exactly size non-null entries, reinserting
            // each by its hash under the new mask. No equals check is needed because the entries
            // are already distinct.
            for (int i = this.size; i != 0; i--) {
                do {
                    len--;
                    curr = a[len];
                } while (curr == null);

                int hash2 = curr.hashCode() * -1640531527;
                int pos2 = (hash2 ^ hash2 >>> 16) & newMask;
                if (b[pos2] != null) {
                    do {
                        pos2 = (pos2 + 1) & newMask;
                    } while (b[pos2] != null);
                }
                b[pos2] = a[len];
            }
            this.mask = newMask;
            this.threshold = (int) (newLen * 0.75f);
            this.table = b;
        }
    }

    /**
     * pos must hold an element of a, and m must be a's mask. The size drops by one before the
     * chain is repaired.
     */
    public final void removeAt(int pos, Object[] a, int m) {
        --this.size;
        int i = pos;

        while(true) {
            int j = (i + 1) & m;

            while(true) {
                Object curr;
                do {
                    curr = a[j];
                    // An empty slot ends the probe chain, so clearing the current gap completes
                    // the removal.
                    if (curr == null) {
                        a[i] = null;
                        return;
                    }

                    int hash = curr.hashCode() * -1640531527;
                    int k = (hash ^ hash >>> 16) & m;
                    // The entry at j stays put when its home slot k lies cyclically in the range
                    // after i up to j. Otherwise it moves into the gap at i, and the gap moves to
                    // j. For example, with mask 15, i=14 and a wrapped j=1, home slot k=15 lies in
                    // that range, so the entry stays, while k=5 would move.
                    if (i <= j) {
                        if (i >= k || k > j) {
                            break;
                        }
                    } else if (i >= k && k > j) {
                        break;
                    }

                    j = (j + 1) & m;
                } while(true);

                a[i] = curr;
                i = j;
                break;
            }
        }
    }
}
