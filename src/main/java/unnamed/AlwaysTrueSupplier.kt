package unnamed

/** Supplier that always returns true. */
internal object AlwaysTrueSupplier : () -> Boolean {
  /**
   * Ignores all state; usable wherever a () -> Boolean is expected.
   */
  override fun invoke() = true
}
