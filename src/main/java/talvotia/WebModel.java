package talvotia;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * The root of a talvotia web model: its entities and its hypertext layer.
 */
public class WebModel extends MinimalEObjectImpl.Container {

	/**
	 * Returns null when the model has no hypertext layer.
	 */
	public HypertextLayer getHypertextLayer() {
		return (HypertextLayer) eGet(eClass().getEStructuralFeature("hypertextLayer"));
	}

}
