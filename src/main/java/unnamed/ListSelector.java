/*
 * Transform that maps a ToneLibrary to chirpTwo when useFirst is true and to chirpOne otherwise; a
 * null input throws from getClass.
 */
package unnamed;

public final class ListSelector implements Transform {

    public final boolean useFirst;

    public ListSelector(boolean useFirst) {
        this.useFirst = useFirst;
    }

    @Override
    public Object apply2(Object o) {
        ToneLibrary $this$detectType = (ToneLibrary) o;
        $this$detectType.getClass();
        return useFirst ? $this$detectType.chirpTwo : $this$detectType.chirpOne;
    }
}
