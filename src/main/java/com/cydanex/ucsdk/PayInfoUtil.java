/*
 * Four parallel arrays describe the same 12 products, and one index selects the same product in
 * each: description, price, store id and title. The two lookups turn an id or a title back into
 * that index. ShadowManager uses them to price a purchase and to report a finished one.
 */
package com.cydanex.ucsdk;

//支付说明
public class PayInfoUtil {
    public static String Desc[]= new String[]{
        "购买后获得2500钻石",
        "购买后获得7000钻石",
        "购买后获得15000钻石",
        "购买后获得30000钻石",
        "购买后获得5个史诗人物",
        "购买后获得火龙和守卫",
        "购买后获得冰龙和法师",
        "购买后获得守卫",
        "购买后获得骑士",
        "购买后获得法师",
        "购买后获得火龙",
        "购买后获得冰龙"
    };
    //支持的金额
    public static String amounts[]= new String[]{"6.00","12.00","25.00","45.00","66.00","36.00","36.00","18.00","18.00","18.00","30.00","24.00"};
    //通信需要的id
    public static String ids[]= new String[]{
            "gempack_2500",
            "gempack_7000",
            "gempack_15000",
            "noads",
            "unlockCombo_GuardFireDragonMageIceDragonRider",
            "unlockCombo_GuardFireDragon",
            "unlockCombo_MageIceDragon",
            "unlockGuard",
            "unlockRider",
            "unlockMage",
            "unlockFireDragon",
            "unlockIceDragon"
    };
    /**
     * Each title is sent as the product name in a payment request. The PRO_NAME in the success
     * response is matched against these titles to find the product again, so each title must stay
     * unique and identical.
     */
    public static String titles[]= new String[]{
            "2500钻石",
            "7000钻石",
            "15000钻石",
            "30000钻石",
            "5个史诗人物",
            "火龙和守卫",
            "冰龙和法师",
            "守卫",
            "骑士",
            "法师",
            "火龙",
            "冰龙"
    };
    //通过ID得到编号
    public static int getIndex(String id){
        // This is a linear scan, and the first match wins. A null id throws NullPointerException
        // at equals.
        for(int i=0;i<ids.length;i++)
        {
            if(id.equals(ids[i]))
            {
                return i;
            }
        }
        // An unknown id falls back to index 0. ShadowManager.pay then charges for "2500钻石" at
        // "6.00".
        return 0;
    }
    //通过标题得到编号
    public static int getIndexFromTitle(String title){
        // Bounded by ids.length while reading titles, which works only while both arrays hold the
        // same count.
        for(int i=0;i<ids.length;i++)
        {
            if(title.equals(titles[i]))
            {
                return i;
            }
        }
        // An unmatched title also gives 0. A success report would then name "gempack_2500".
        return 0;
    }


}
