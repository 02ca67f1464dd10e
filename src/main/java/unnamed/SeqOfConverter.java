/*
 * Shared Transform whose apply2 rejects a null string and parses it with ArrayUtils2.parseSeq. Its
 * NativeCall metadata names seqOf, which takes a String and returns a Long.
 */
package unnamed;

public final class SeqOfConverter extends NativeCall implements Transform {
    public static final SeqOfConverter INSTANCE = new SeqOfConverter(ArrayUtils2.class, "seqOf", "seqOf(Ljava/lang/String;)Ljava/lang/Long;", 1);

    @Override
    public final Object apply2(Object arg) {
        String str = (String) arg;
        str.getClass();
        return ArrayUtils2.parseSeq(str);
    }

    public SeqOfConverter(Class owner, String name, String desc, int arity) {
        super(owner, name, desc, arity);
    }
}
