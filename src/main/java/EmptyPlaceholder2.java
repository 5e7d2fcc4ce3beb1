// Konkrete Unterklasse ohne eigene Überschreibungen
final class EmptyPlaceholder2 extends MatrixScopedDrawable {};
