package app.product2;

/**
 * Whether the signed-in customer's account may see prices and buy (stores that approve accounts
 * by hand); app.settings2.ApprovalChecker answers it from the config and the stored customer.
 */
public interface CustomerApprovalService {
    boolean isApprovalPending();
}
