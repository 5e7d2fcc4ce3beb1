/**
 * Wraps a single mutable boolean, initially false, readable and writable within its package.
 */
final class ToggleValue {boolean value = false;}
