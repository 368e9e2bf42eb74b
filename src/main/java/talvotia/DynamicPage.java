package talvotia;

/**
 * A page whose content comes from an entity, if one is set.
 */
public abstract class DynamicPage extends Page {

	/**
	 * Returns null when the page has no entity, as for pages 6 and 7 of the test's rules model.
	 */
	public Entity getEntity() {
		return (Entity) eGet(eClass().getEStructuralFeature("entity"));
	}

}
