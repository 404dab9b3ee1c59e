package dagger.internal.codegen;

import javax.lang.model.util.Elements;

/**
 * The kind of scoping used by a binding.
 */
enum DelegateBindingExpression$ScopeKind {
    /**
     * Unscoped.
     */
    UNSCOPED,

    /**
     * RELEASABLE sits between UNSCOPED and SINGLE_CHECK for the ordinal comparison below.
     */
    RELEASABLE,

    /**
     * Use single-checked caching.
     */
    SINGLE_CHECK,

    /**
     * Use double-checked caching.
     */
    DOUBLE_CHECK;

    public static DelegateBindingExpression$ScopeKind get(Binding binding, Key key, Elements elements) {
        throw null;
    }

    /**
     * Equal scopes pass. SINGLE_CHECK (2) against DOUBLE_CHECK (3) is true; the reverse is false.
     */
    public boolean isSimilarOrWeakerScopeThan(DelegateBindingExpression$ScopeKind delegateScope) {
        // Constants are declared from weakest to strongest scope.
        return ordinal() <= delegateScope.ordinal();
    }
}
