/*
 * Lays out the managed children of a JavaFX pane one after another along a horizontal or vertical
 * axis, using per-child size, weight, margin and gravity settings. Each child's settings live in a
 * Params object cached in the node's properties map; it is built on first access from string
 * properties such as layout_width, or written by the static setters, which then ask the parent to
 * lay out again. anaEksen splits the main axis among fixed, wrap_content, match_parent and
 * weighted children. computePrefWidth and computePrefHeight measure with the same rules, and
 * layoutChildren places each child, shifting the row by the container gravity and aligning each
 * child on the cross axis.
 */
package com.obraren.yazarkasa.destek;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;

/**
 * android.widget.LinearLayout karşılığı. Çocukları yatay ya da dikey
 * olarak sıralar.
 *
 * <p>JavaFX'in {@code VBox}/{@code HBox}'ından farklı olarak çocukların
 * {@code layout_weight}, {@code layout_width/height=match_parent},
 * {@code layout_margin} ve {@code layout_gravity} değerleri desteklenir
 * (çocuğun özelliklerinden ya da {@link #setParams} benzeri yardımcılarla
 * verilen parametrelerden okunur).</p>
 *
 * <p>Ağırlığı olan çocuklar kalan (ya da eksik) alanı ağırlıkları
 * oranında paylaşır; ağırlık yoksa ilk match_parent çocuk kalan alanı
 * alır.</p>
 */
public class LinearLayout extends Pane {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Both sentinels are negative, so every size check treats any value >= 0 as a fixed pixel size
     * and anything below as one of these two modes.
     */
    public static final double MATCH_PARENT = -1;
    public static final double WRAP_CONTENT = -2;

    private int orientation = HORIZONTAL;
    private Pos gravity = Pos.TOP_LEFT;
    /**
     * -1 means "use the sum of the children's weights"; only values above 0 replace that divisor
     * in anaEksen.
     */
    private double weightSum = -1;

    /**
     * Android LinearLayout.LayoutParams benzeri çocuk parametreleri.
     */
    public static class LayoutParams {
        /**
         * Same sentinel values as the outer constants, so sizes from either class compare equal in
         * the layout code.
         */
        public static final double MATCH_PARENT = -1;
        public static final double WRAP_CONTENT = -2;

        public double width;
        public double height;
        public double weight;
        public double leftMargin, topMargin, rightMargin, bottomMargin;
        public Pos gravity;

        /**
         * Weight 0 means the child takes no share of the remaining space.
         */
        public LayoutParams(double width, double height) {
            // ağırlık 0 ile başlar
            this(width, height, 0);
        }

        /**
         * Genişlik, yükseklik ve ağırlık ile kurar.
         */
        public LayoutParams(double width, double height, double weight) {
            this.width = width;
            this.height = height;
            this.weight = weight;
        }

        /**
         * Dört yöndeki kenar boşluklarını atar.
         */
        public void setMargins(double left, double top, double right, double bottom) {
            this.leftMargin = left;
            this.topMargin = top;
            this.rightMargin = right;
            this.bottomMargin = bottom;
        }
    }

    /**
     * Verilen LayoutParams değerlerini çocuğa uygular.
     */
    public static void setLayoutParams(Node n, LayoutParams lp) {
        // params returns the cached object stored on the node, so writing its fields changes what
        // the next layout pass reads.
        Params p = params(n);
        p.width = lp.width;
        p.height = lp.height;
        p.weight = lp.weight;
        // Insets takes top, right, bottom, left, so the margins are reordered from the
        // left-top-right-bottom order kept in LayoutParams.
        p.margin = new Insets(lp.topMargin, lp.rightMargin,
                lp.bottomMargin, lp.leftMargin);
        // A null gravity is copied too; layout then falls back to the container's gravity for this
        // child.
        p.gravity = lp.gravity;
        // If the node has no parent yet, nothing is requested, but the values stay cached and
        // apply at its first layout.
        istek(n);
    }

    public LinearLayout() {
    }

    public LinearLayout(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public boolean isVertical() {
        return orientation == VERTICAL;
    }

    public void setVertical(boolean v) {
        setOrientation(v ? VERTICAL : HORIZONTAL);
    }

    public Pos getGravity() {
        return gravity;
    }

    public void setGravity(Pos gravity) {
        // Null is mapped to TOP_LEFT so that layoutChildren can always read getHpos and getVpos
        // without a null check.
        this.gravity = gravity != null ? gravity : Pos.TOP_LEFT;
        requestLayout();
    }

    public double getWeightSum() {
        return weightSum;
    }

    /**
     * weightSum varsayılan olarak -1 yani çocukların layout_weight toplamdır. Açıkça verilen
     * değer (>0) dağıtımı bu payda üzerinden yapar.
     */
    public void setWeightSum(double weightSum) {
        // Example: two children with weight 1 each and weightSum 4 each get a quarter of the
        // remaining space, leaving half of it unused.
        this.weightSum = weightSum;
        requestLayout();
    }

    // --- Çocuk başına layout parametreleri ---

    static final class Params {
        double width = WRAP_CONTENT;     // px, MATCH_PARENT veya WRAP_CONTENT
        double height = WRAP_CONTENT;
        double weight = 0;
        Insets margin = Insets.EMPTY;
        /**
         * Null means "no own gravity"; the container's gravity is used instead.
         */
        Pos gravity = null;              // çapraz eksende hizalama
    }

    /**
     * Çocuğun genişliğini ve yüksekliğini ağırlıksız olarak atar.
     *
     * @param n      çocuk öğe
     * @param width  px / {@link #MATCH_PARENT} / {@link #WRAP_CONTENT}
     * @param height px / MATCH_PARENT / WRAP_CONTENT
     */
    public static void setParams(Node n, double width, double height) {
        setParams(n, width, height, 0);
    }

    /**
     * Çocuğun genişliğini, yüksekliğini ve ağırlığını atar; ağırlığı 0'dan
     * büyük olan çocuklar kalan alanı paylaşır.
     */
    public static void setParams(Node n, double width, double height,
                                 double weight) {
        Params p = params(n);
        p.width = width;
        p.height = height;
        p.weight = weight;
        istek(n);
    }

    /**
     * Çocuğun kenar boşluklarını atar.
     *
     * @param n      çocuk öğe
     * @param left   sol margin px
     * @param top    üst marjin px
     * @param right  sağ marjin px
     * @param bottom alt margin px
     */
    public static void setMargins(Node n, double left, double top,
                                  double right, double bottom) {
        // Insets order is top, right, bottom, left; the arguments arrive as left, top, right,
        // bottom.
        params(n).margin = new Insets(top, right, bottom, left);
        istek(n);
    }

    /**
     * Çocuğun kendi hizalamasını atar (layout_gravity).
     */
    public static void setLayoutGravity(Node n, Pos gravity) {
        params(n).gravity = gravity;
        istek(n);
    }

    /**
     * Çocuğun ağırlığını döndürür.
     *
     * @param n çocuk öğe
     * @return ağırlık (weight)
     */
    public static double getWeight(Node n) {
        return params(n).weight;
    }

    /**
     * Only a parent's relayout reruns anaEksen and layoutChildren, so every setter on a child ends
     * here.
     */
    private static void istek(Node n) {
        if (n.getParent() != null) {
            n.getParent().requestLayout();
        }
    }

    /**
     * Properties are parsed only on the first call per node; once the Params object is cached
     * under ANAHTAR, later changes to layout_* properties are ignored.
     */
    static Params params(Node n) {
        Map<Object, Object> m = n.getProperties();
        Object o = m.get(ANAHTAR);
        if (o instanceof Params p) {
            return p;
        }
        Params p = new Params();
        // Example: "match_parent" gives -1, "120" gives 120.0, and an unparseable value falls back
        // to WRAP_CONTENT.
        p.width = olcu(m.get("layout_width"), WRAP_CONTENT);
        p.height = olcu(m.get("layout_height"), WRAP_CONTENT);
        p.weight = sayi(m.get("layout_weight"), 0);
        // A single layout_margin applies the same value to all four sides and takes precedence
        // over the per-side keys.
        if (m.get("layout_margin") != null) {
            p.margin = new Insets(sayi(m.get("layout_margin"), 0));
        } else {
            p.margin = new Insets(
                    sayi(m.get("layout_marginTop"), 0),
                    sayi(m.get("layout_marginRight"), 0),
                    sayi(m.get("layout_marginBottom"), 0),
                    sayi(m.get("layout_marginLeft"), 0));
        }
        Object g = m.get("layout_gravity");
        p.gravity = g != null ? gravityCoz(g.toString()) : null;
        m.put(ANAHTAR, p);
        return p;
    }

    private static final String ANAHTAR = "LinearLayout.params";

    private static double olcu(Object o, double varsayilan) {
        if (o == null) {
            return varsayilan;
        }
        String s = o.toString().trim();
        if (s.equals("match_parent") || s.equals("fill_parent")) {
            return MATCH_PARENT;
        }
        if (s.equals("wrap_content")) {
            return WRAP_CONTENT;
        }
        return sayi(s, varsayilan);
    }

    /**
     * Any value whose trimmed text Double.parseDouble rejects yields the default instead of an
     * exception.
     */
    private static double sayi(Object o, double varsayilan) {
        if (o == null) {
            return varsayilan;
        }
        try {
            return Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return varsayilan;
        }
    }

    /**
     * Android gravity sözlerini (left, start, right, end, center,
     * center_horizontal, center_vertical, top, bottom; "|" ile birleşik)
     * {@link Pos} değerine çevirir. Belirtilmeyen eksen sol / üst kabul edilir.
     */
    public static Pos gravityCoz(String s) {
        // Words are read left to right. "center" only fills the axes still unset, so
        // "bottom|center" and "center|bottom" both give BOTTOM_CENTER. Unknown words are ignored.
        HPos h = null;
        VPos v = null;
        for (String p : s.toLowerCase().split("\\|")) {
            switch (p.trim()) {
                case "left", "start" -> h = HPos.LEFT;
                case "right", "end" -> h = HPos.RIGHT;
                case "center" -> {
                    if (h == null) {
                        h = HPos.CENTER;
                    }
                    if (v == null) {
                        v = VPos.CENTER;
                    }
                }
                case "center_horizontal" -> h = HPos.CENTER;
                case "center_vertical" -> v = VPos.CENTER;
                case "top" -> v = VPos.TOP;
                case "bottom" -> v = VPos.BOTTOM;
                default -> {
                }
            }
        }
        return pos(h, v);
    }

    static Pos pos(HPos h, VPos v) {
        if (h == null) {
            h = HPos.LEFT;
        }
        if (v == null) {
            v = VPos.TOP;
        }
        // Returns the Pos whose horizontal and vertical parts both match, e.g. CENTER with BOTTOM
        // gives BOTTOM_CENTER.
        for (Pos p : Pos.values()) {
            if (p.getHpos() == h && p.getVpos() == v) {
                return p;
            }
        }
        return Pos.TOP_LEFT;
    }

    // --- Ölçer ---

    private List<Node> cocuklar() {
        // Unmanaged children are neither measured nor placed.
        List<Node> l = new ArrayList<>();
        for (Node n : getChildren()) {
            if (n.isManaged()) {
                l.add(n);
            }
        }
        return l;
    }

    /**
     * Doğal genişlik; resimlerde resmin kendi genişliği.
     */
    private static double dogalGenislik(Node n) {
        // The image's own pixel size is used instead of prefWidth, so the fit size set by
        // yerlestir in an earlier pass does not feed back into measurement.
        if (n instanceof ImageView && ((ImageView) n).getImage() != null) {
            return ((ImageView) n).getImage().getWidth();
        }
        return n.prefWidth(-1);
    }

    private static double dogalYukseklik(Node n, double width) {
        if (n instanceof ImageView && ((ImageView) n).getImage() != null) {
            return ((ImageView) n).getImage().getHeight();
        }
        return n.prefHeight(width);
    }

    /**
     * Sabit {@code Params.width} varsa onu, yoksa doğal genişliği döndürür.
     */
    private double cocukGenislik(Node n, Params p) {
        // Both MATCH_PARENT and WRAP_CONTENT fall through to the natural width here.
        return p.width >= 0 ? p.width : dogalGenislik(n);
    }

    /**
     * Sabit {@code Params.height} varsa onu, yoksa verilen genişlikteki
     * doğal yüksekliği döndürür.
     */
    private double cocukYukseklik(Node n, Params p, double genislik) {
        return p.height >= 0 ? p.height : dogalYukseklik(n, genislik);
    }

    @Override
    protected double computePrefWidth(double height) {
        Insets in = getInsets();
        double sonuc = 0;
        for (Node n : cocuklar()) {
            Params p = params(n);
            // Margins are included; horizontal mode adds up the widths of all children, and
            // vertical mode takes the widest one.
            double w = cocukGenislik(n, p) + p.margin.getLeft() + p.margin.getRight();
            if (orientation == HORIZONTAL) {
                sonuc += w;
            } else {
                sonuc = Math.max(sonuc, w);
            }
        }
        return in.getLeft() + sonuc + in.getRight();
    }

    @Override
    protected double computePrefHeight(double width) {
        Insets in = getInsets();
        // -1 marks an unknown width, in which case children are measured at their natural width.
        double icGen = width >= 0 ? width - in.getLeft() - in.getRight() : -1;
        double sonuc = 0;

        if (orientation == VERTICAL) {
            // çapraz == genişlik: sıkıştırmada yükseklik de azalır
            for (Node n : cocuklar()) {
                Params p = params(n);
                double w = -1;
                if (icGen >= 0) {
                    // Example: icGen 300 with margins of 10 and 10 leaves 280; a wrap child
                    // wanting 400 is measured at 280, so wrapping content reports a taller height.
                    double kalan = icGen - p.margin.getLeft() - p.margin.getRight();
                    w = p.width == MATCH_PARENT ? kalan
                            : Math.min(cocukGenislik(n, p), kalan);
                }
                sonuc += cocukYukseklik(n, p, w) + p.margin.getTop() + p.margin.getBottom();
            }
        } else {
            // Without a known width each child is measured unconstrained; with one, heights are
            // taken at the widths anaEksen would assign.
            double[] gen = icGen >= 0 ? anaEksen(cocuklar(), icGen, -1) : null;
            int i = 0;
            for (Node n : cocuklar()) {
                Params p = params(n);
                double w = gen != null ? gen[i] : -1;
                double h = (p.height >= 0 ? p.height : dogalYukseklik(n, w))
                        + p.margin.getTop() + p.margin.getBottom();
                sonuc = Math.max(sonuc, h);
                i++;
            }
        }
        return in.getTop() + sonuc + in.getBottom();
    }

    @Override
    protected double computeMinWidth(double height) {
        // Minimum size is only the insets, so a parent may shrink this pane below its content.
        Insets in = getInsets();
        return in.getLeft() + in.getRight();
    }

    @Override
    protected double computeMinHeight(double width) {
        Insets in = getInsets();
        return in.getTop() + in.getBottom();
    }

    // --- dizme (layout) ---

    /**
     * Dikey yerleşimde çocuğun genişliğini {@code alan} içinde hesaplar.
     */
    private double capraz(Node c, Params p, double alan) {
        // MATCH_PARENT fills the area less the margins, a fixed width is kept even if larger, and
        // wrap_content is capped at the available space.
        double kalan = alan - p.margin.getLeft() - p.margin.getRight();
        if (p.width == MATCH_PARENT) {
            return kalan;
        }
        if (p.width >= 0) {
            return p.width;
        }
        return Math.min(dogalGenislik(c), kalan);
    }

    /**
     * Ana eksen boyutlarını dağıtır. {@code alan} ana boyut alanı,
     * {@code caprazAlan} çapraz alan (dikeyde genişlik hesabı için
     * kullanılır; -1 = bilinmiyor).
     */
    private double[] anaEksen(List<Node> l, double alan, double caprazAlan) {
        // Example: horizontal, alan 300, children fixed 100, width 0 with weight 1, width 0 with
        // weight 2, no margins. Used space is 100, so kalan is 200, split 200·1/3 ≈ 66.7 and
        // 200·2/3 ≈ 133.3.
        int n = l.size();
        double[] boy = new double[n];
        double kullanilan = 0;
        double toplamAgirlik = 0;
        int doldur = -1;  // ilk match_parent öğe; ağırlık yoksa kalan alanı alır

        for (int i = 0; i < n; i++) {
            Node c = l.get(i);
            Params p = params(c);
            double spec = orientation == HORIZONTAL ? p.width : p.height;
            double marj = orientation == HORIZONTAL
                    ? p.margin.getLeft() + p.margin.getRight()
                    : p.margin.getTop() + p.margin.getBottom();

            // A weighted child of size 0 starts from nothing and gets its whole size from its
            // share of the weight distribution.
            if (p.weight > 0 && spec == 0) {
                // ağırlıklı ve boyutu 0: yalnızca ağırlıkla boyutlanır
                boy[i] = 0;
            } else if (spec >= 0) {
                boy[i] = spec;
            } else if (spec == WRAP_CONTENT) {
                boy[i] = orientation == HORIZONTAL ? dogalGenislik(c)
                        : dogalYukseklik(c, caprazAlan >= 0 ? capraz(c, p, caprazAlan) : -1);
            } else {
                // match_parent counts as 0 while measuring used space; only the first such child
                // is remembered to receive the leftover.
                boy[i] = 0;
                if (doldur < 0) {
                    doldur = i;
                }
            }
            // Margins always count as used space, even for zero-sized and match_parent children.
            kullanilan += boy[i] + marj;
            toplamAgirlik += p.weight;
        }

        double kalan = alan - kullanilan;
        // A negative kalan shrinks the weighted children, and Math.max keeps each result at or
        // above 0.
        if (toplamAgirlik > 0 && kalan != 0) {
            double bolen = weightSum > 0 ? weightSum : toplamAgirlik;
            for (int i = 0; i < n; i++) {
                double w = params(l.get(i)).weight;
                if (w > 0) {
                    boy[i] = Math.max(0, boy[i] + kalan * w / bolen);
                }
            }
        } else if (doldur >= 0 && kalan > 0) {
            // Only used when no child has weight and there is space left; any later match_parent
            // children stay at 0.
            boy[doldur] = kalan;    // ağırlık yoksa match_parent öğe kalanı alır
        }
        return boy;
    }

    private void yerlestir(Node c, double x, double y, double w, double h) {
        // The image is fitted to the cell, then centered using its resulting layout bounds, so a
        // result smaller than the cell is centered within it.
        if (c instanceof ImageView iv) {
            // resim hücreye sığdırılır ve ortalanır
            iv.setFitWidth(w);
            iv.setFitHeight(h);
            double gw = iv.getLayoutBounds().getWidth();
            double gh = iv.getLayoutBounds().getHeight();
            iv.relocate(snapPositionX(x + (w - gw) / 2),
                    snapPositionY(y + (h - gh) / 2));
        } else {
            // Position and size are snapped to pixel boundaries.
            c.resizeRelocate(snapPositionX(x), snapPositionY(y),
                    snapSizeX(w), snapSizeY(h));
        }
    }

    @Override
    protected void layoutChildren() {
        List<Node> l = cocuklar();
        if (l.isEmpty()) {
            return;
        }
        Insets in = getInsets();
        double x0 = in.getLeft();
        double y0 = in.getTop();
        // Clamped to 0 so that insets larger than the pane never produce a negative area.
        double W = Math.max(0, getWidth() - in.getLeft() - in.getRight());
        double H = Math.max(0, getHeight() - in.getTop() - in.getBottom());

        // In horizontal mode the cross area passed to anaEksen is the height; in vertical mode it
        // is the width.
        boolean yatay = orientation == HORIZONTAL;
        // ana eksen ve çapraz alan (yatay modda çapraz alan yüksekliktir)
        double[] boy = anaEksen(l, yatay ? W : H, yatay ? H : W);

        // dağıtımdan sonra boş kalan ana eksen aralığı (hizalama için)
        double toplam = 0;
        for (int i = 0; i < l.size(); i++) {
            Params p = params(l.get(i));
            toplam += boy[i] + (yatay ? p.margin.getLeft() + p.margin.getRight()
                    : p.margin.getTop() + p.margin.getBottom());
        }
        // Container gravity shifts the row only when bos is positive; on overflow the children
        // start at the leading edge and run past the end.
        double bos = (yatay ? W : H) - toplam;
        double imlec = 0;
        if (bos > 0) {
            if (yatay) {
                if (gravity.getHpos() == HPos.CENTER) {
                    imlec = bos / 2;
                } else if (gravity.getHpos() == HPos.RIGHT) {
                    imlec = bos;
                }
            } else if (gravity.getVpos() == VPos.CENTER) {
                imlec = bos / 2;
            } else if (gravity.getVpos() == VPos.BOTTOM) {
                imlec = bos;
            }
        }

        for (int i = 0; i < l.size(); i++) {
            Node c = l.get(i);
            Params p = params(c);
            Insets m = p.margin;
            if (yatay) {
                double w = boy[i];
                // The cross-axis height is the full area for MATCH_PARENT, the fixed value, or the
                // natural height at the assigned width capped at the area.
                double alan = H - m.getTop() - m.getBottom();
                double h = p.height == MATCH_PARENT ? alan
                        : p.height >= 0 ? p.height : Math.min(dogalYukseklik(c, w), alan);
                // The child's own gravity overrides the container's on the cross axis only; the
                // main axis always follows the container gravity.
                VPos v = p.gravity != null ? p.gravity.getVpos() : gravity.getVpos();
                double y = y0 + m.getTop();
                if (v == VPos.CENTER) {
                    y += (alan - h) / 2;
                } else if (v == VPos.BOTTOM) {
                    // A fixed height larger than alan gives a negative offset here, so the child
                    // extends above its area.
                    y += (alan - h);
                }
                double x = x0 + imlec + m.getLeft();
                yerlestir(c, x, y, w, Math.max(0, h));
                // The cursor advances past both margins so the next child starts after this one's
                // right margin.
                imlec += m.getLeft() + w + m.getRight();
            } else {
                double h = boy[i];
                double alan = W - m.getLeft() - m.getRight();
                // capraz may return a fixed width larger than alan, and the centering offset can
                // then be negative.
                double w = capraz(c, p, W);
                HPos hp = p.gravity != null ? p.gravity.getHpos() : gravity.getHpos();
                double x = x0 + m.getLeft();
                if (hp == HPos.CENTER) {
                    x += (alan - w) / 2;
                } else if (hp == HPos.RIGHT) {
                    x += (alan - w);
                }
                double y = y0 + imlec + m.getTop();
                yerlestir(c, x, y, Math.max(0, w), h);
                // Both margins are added to the cursor, so margins between neighbours add up
                // rather than overlap.
                imlec += m.getTop() + h + m.getBottom();
            }
        }
    }
}
