// Konkrete Unterklasse ohne eigene Überschreibungen
final class DefaultMatrixScopedDrawable extends MatrixScopedDrawable {};
