package androidx.cardview;

public abstract class R$styleable {
    /**
     * Attribute ids read as one set; each entry's position is its index.
     */
    public static final int[] CardView = {16843071, 16843072, 2130968734, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130968903, 2130968904, 2130968906, 2130968907, 2130968909};
}
