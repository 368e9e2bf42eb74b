package talvotia;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * A page of the hypertext layer, with the links it holds.
 */
public abstract class Page extends MinimalEObjectImpl.Container {

	/**
	 * The returned list is empty, not null, when the page holds no links.
	 */
	@SuppressWarnings("unchecked")
	public EList<Link> getLinks() {
		return (EList<Link>) eGet(eClass().getEStructuralFeature("links"));
	}

}
