package talvotia;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * A link from the page that holds it to a target page.
 */
public class Link extends MinimalEObjectImpl.Container {

	/**
	 * The target may be any page: static, index or data.
	 */
	public Page getTarget() {
		return (Page) eGet(eClass().getEStructuralFeature("target"));
	}

}
