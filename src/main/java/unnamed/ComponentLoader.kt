package unnamed

/** Makes [instances] components from a definition and puts them in [registry]. */
internal class ComponentLoader(
    private val registry: ComponentRegistry,
    private val instances: Int,
) : (() -> Any) -> Unit {
    override fun invoke(definition: () -> Any) {
        repeat(instances) { registry.components.add(definition()) }
    }
}
