package app.vision;

/** Whether a text recognizer's model is bundled with the app (thick) or comes with Play services (thin). */
public enum ModelType {
    TYPE_THIN,
    TYPE_THICK
}
