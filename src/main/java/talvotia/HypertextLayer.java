package talvotia;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * The pages of a web model, one of which is its start page.
 */
public class HypertextLayer extends MinimalEObjectImpl.Container {

	/**
	 * Returns null when no start page is set. The cast needs a StaticPage.
	 */
	public StaticPage getStartPage() {
		return (StaticPage) eGet(eClass().getEStructuralFeature("startPage"));
	}

}
