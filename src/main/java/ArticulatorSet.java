/*
 * Loads four SVG icons at construction and serves them through getters. The artic pair shares one
 * offset and the pati pair shares another, all at scale 0.16. Only getArticSocket is overridable,
 * which lets a subclass substitute that single icon.
 */
import processing.core.PVector;

class ArticulatorSet implements ArticulatorSetInterface {
    /**
     * Each offset PVector is passed to both icons of its pair, so the pair is handed one shared
     * object.
     */
    private PVector articOffset;
    private PVector patiOffset;
    private ShapeIcon articSocket;
    private ShapeIcon articMandible;
    private ShapeIcon patiSocket;
    private ShapeIcon patiMandible;

    ArticulatorSet(DynaSimAxis simAxis) {
        this.articOffset = new PVector(166.1295f, 67.1315f);
        this.patiOffset = new PVector(169.402f, 46.251f);
        // The shapes are loaded through simAxis during construction, so a DynaSimAxis must be
        // ready to load files before any set is built.
        this.articSocket = new ShapeIcon(simAxis.loadShape("arti_socket.svg"), 0.16f, articOffset);
        this.articMandible = new ShapeIcon(simAxis.loadShape("arti_mandi.svg"), 0.16f, articOffset);
        this.patiSocket = new ShapeIcon(simAxis.loadShape("pati_socket.svg"), 0.16f, patiOffset);
        this.patiMandible = new ShapeIcon(simAxis.loadShape("pati_mandi.svg"), 0.16f, patiOffset);
    }

    @Override
    public final ShapeIcon getArticMandible() { return articMandible; }
    /**
     * The one getter left non-final, so ArticulatorGuideLayer can return its guide icon instead.
     */
    @Override
    public ShapeIcon getArticSocket() { return articSocket; }
    @Override
    public final ShapeIcon getPatiMandible() { return patiMandible; }
    @Override
    public final ShapeIcon getPatiSocket() { return patiSocket; }
}
