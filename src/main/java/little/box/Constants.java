/*
 * Unpacks a packed character table once, when the class is first loaded, into sixteen interned
 * strings and publishes them as public static label fields. The static block walks two packed
 * blocks of length-prefixed segments and unmasks each segment. It stores the results in order in a
 * sixteen-slot array, then copies the slots to the fields in a fixed order.
 */
package little.box;

public class Constants {

    // Decodes the packed label table: length-prefixed segments, each XOR-masked by position
    static {
        String _s = "";
        String[] parts = new String[16];
        // i is the packed text length; j counts the segments stored so far and indexes the next
        // free slot.
        int i = "".length(), j = 0;
        // obs holds the length of the current segment; the first segment's length is fixed here
        // rather than read from the text.
        char obs = 10;
        // strap points at the last character consumed, so -1 makes the first segment start at
        // index 0.
        int strap = -1;
        boolean firstData = true;
        while (true) {
            int start = strap + 1;
            char[] chars = _s.substring(start, start + obs).toCharArray();
            int len = chars.length;
            int m = 0;
            do {
                char mask;
                // The mask cycles through seven values by position within the segment and restarts
                // at position 0 for each new segment.
                switch (m % 7) {
                    case 0:
                        mask = (char) 81;
                        break;
                    case 1:
                        mask = (char) 123;
                        break;
                    case 2:
                        mask = (char) 124;
                        break;
                    case 3:
                        mask = (char) 10;
                        break;
                    case 4:
                        mask = (char) 30;
                        break;
                    case 5:
                        mask = (char) 73;
                        break;
                    default:
                        mask = (char) 124;
                        break;
                }
                chars[m] = (char) (chars[m] ^ mask);
                m++;
            } while (len > m);
            parts[j++] = new String(chars).intern();
            // With obs 10 and start 0, strap becomes 10; if that is still inside the text, the
            // character at index 10 is the next segment's length.
            strap = start + obs;
            if (strap < i) {
                obs = _s.charAt(strap);
                continue;
            }
            if (!firstData) {
                break;
            }
            // continue with the second packed block
            firstData = false;
            _s = "";
            i = "".length();
            strap = -1;
            obs = 4;
        }

        labelB = parts[0];
        labelA = parts[1];
        labelD = parts[2];
        labelP = parts[3];
        labelF = parts[4];
        labelN = parts[5];
        labelQ = parts[6];
        labelM = parts[7];
        labelJ = parts[8];
        labelC = parts[9];
        labelI = parts[10];
        labelL = parts[11];
        labelO = parts[12];
        labelK = parts[13];
        labelE = parts[14];
        labelG = parts[15];
        initialized = false;
    }

        
    public static String labelB;
	
    public static String labelA;
	
    public static String labelD;
	
    public static String labelP;
	
    public static String labelF;
	
    public static String labelN;
	
    public static String labelQ;
	
    public static String labelM;
	
    public static String labelJ;
	
    public static String labelC;
	
    public static String labelI;
	
    public static String labelL;
	
    public static String labelO;
	
    public static String labelK;
	
    public static String labelE;
	
    public static String labelG;
	
    public static boolean initialized;


}
