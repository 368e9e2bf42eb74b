package talvotia;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An entity of the web model, with its attributes and references.
 */
public class Entity extends MinimalEObjectImpl.Container {

	/**
	 * Features are looked up by name, so the names must match talvotia.ecore. The casts are
	 * unchecked.
	 */
	@SuppressWarnings("unchecked")
	public EList<Attribute> getAttributes() {
		return (EList<Attribute>) eGet(eClass().getEStructuralFeature("attributes"));
	}

	@SuppressWarnings("unchecked")
	public EList<Reference> getReferences() {
		return (EList<Reference>) eGet(eClass().getEStructuralFeature("references"));
	}

}
