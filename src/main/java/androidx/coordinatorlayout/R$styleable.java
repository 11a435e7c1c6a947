package androidx.coordinatorlayout;

public abstract class R$styleable {
    /**
     * Attribute ids read as one set; each entry's position is its index.
     */
    public static final int[] CoordinatorLayout = {2130969229, 2130969658};
    public static final int[] CoordinatorLayout_Layout = {16842931, 2130969240, 2130969241, 2130969242, 2130969291, 2130969301, 2130969302};
}
