package androidx.appcompat.widget;

/** A tag type: it only picks a constructor overload. */
public final class m_2 {}
