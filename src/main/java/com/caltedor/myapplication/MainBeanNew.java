/*
 * Holds the home-page response as plain getters and setters: status and msg, then one DataBean
 * that gathers counters, flags, an account manager, and lists of cities, buildings, banners,
 * popups, articles, headlines and brands. A nested class models each list element; only
 * AccountManager is Serializable, and banners and popups each carry their own TargetBean class. No
 * method does more than read or write a field.
 */
package com.caltedor.myapplication;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 /api/v5/index 的返回
 */
public class MainBeanNew {
    /**
     * An int, so an absent status reads as 0, the same as an explicit 0.
     */
    private int status;
    private String msg;
    /**
     * Null until set; every read of the home data goes through this one reference.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        /**
         * Int flags rather than booleans, so callers compare them with numbers; an absent flag
         * reads as 0.
         */
        private int is_review;
        private int show;
        /**
         * live is a String, unlike the int flags around it, so it is tested for null or by
         * comparing text.
         */
        private String live;
        /**
         * commissionKey and the three counts below are ints that default to 0, so a missing count
         * shows as zero rather than failing.
         */
        private int commissionKey;
        private int buildingCount;
        private int yesterdayCount;
        private int bargainPriceCount;
        /**
         * Null until set, so code that loops over pushTags must check for null first.
         */
        private List<String> pushTags;
        /**
         * The only nested type here that implements Serializable, so it alone can be put into an
         * Intent or Bundle as a whole object.
         */
        private AccountManager account_manager;
        /**
         * Object fields from here on start null, and their getters return them without any
         * default.
         */
        private ActiveBean active;
        private PowerBean power;
        /**
         * Each city entry wraps a single string, so the cities arrive as objects, not as plain
         * strings like pushTags.
         */
        private List<CityBean> city;
        private List<BuildingsBean> buildings;
        private List<BannersBean> banners;
        private List<PopupBean> popup;
        private List<ArticleBean> article;
        /**
         * HeadlineBean declares no fields, so an element carries nothing readable here and only
         * the list's size can be used.
         */
        private List<HeadlineBean> headline;
        private List<BrandsBean> brands;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getIs_review() {
            return is_review;
        }

        public void setIs_review(int is_review) {
            this.is_review = is_review;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public String getLive() {
            return live;
        }

        public void setLive(String live) {
            this.live = live;
        }

        public int getCommissionKey() {
            return commissionKey;
        }

        public void setCommissionKey(int commissionKey) {
            this.commissionKey = commissionKey;
        }

        public int getBuildingCount() {
            return buildingCount;
        }

        public void setBuildingCount(int buildingCount) {
            this.buildingCount = buildingCount;
        }

        public int getYesterdayCount() {
            return yesterdayCount;
        }

        public void setYesterdayCount(int yesterdayCount) {
            this.yesterdayCount = yesterdayCount;
        }

        public int getBargainPriceCount() {
            return bargainPriceCount;
        }

        public void setBargainPriceCount(int bargainPriceCount) {
            this.bargainPriceCount = bargainPriceCount;
        }

        public List<String> getPushTags() {
            return pushTags;
        }

        public void setPushTags(List<String> pushTags) {
            this.pushTags = pushTags;
        }

        public AccountManager getAccount_manager() {
            return account_manager;
        }

        public void setAccount_manager(AccountManager account_manager) {
            this.account_manager = account_manager;
        }

        public ActiveBean getActive() {
            return active;
        }

        public void setActive(ActiveBean active) {
            this.active = active;
        }

        public PowerBean getPower() {
            return power;
        }

        public void setPower(PowerBean power) {
            this.power = power;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        /**
         * Returns the stored list itself rather than a copy, so sorting or trimming it changes the
         * bean.
         */
        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        public void setBuildings(List<BuildingsBean> buildings) {
            this.buildings = buildings;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        public List<PopupBean> getPopup() {
            return popup;
        }

        public void setPopup(List<PopupBean> popup) {
            this.popup = popup;
        }

        public List<ArticleBean> getArticle() {
            return article;
        }

        public void setArticle(List<ArticleBean> article) {
            this.article = article;
        }

        public List<HeadlineBean> getHeadline() {
            return headline;
        }

        public void setHeadline(List<HeadlineBean> headline) {
            this.headline = headline;
        }

        public List<BrandsBean> getBrands() {
            return brands;
        }

        public void setBrands(List<BrandsBean> brands) {
            this.brands = brands;
        }

        /**
         * Serializable with only String fields, so an instance serializes whole; a non-null field
         * of a non-serializable type added later would make serialization throw.
         */
        public static class AccountManager implements Serializable {
            private String real_name;
            private String title;
            private String phone;
            /**
             * Kept exactly as received; no URL is built from it in this class.
             */
            private String head_img;

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }
        }

        /**
         * Two int counts, today and month, each 0 when absent.
         */
        public static class ActiveBean {
            private int today;
            private int month;

            public int getToday() {
                return today;
            }

            public void setToday(int today) {
                this.today = today;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }
        }

        /**
         * The same three int fields, XK, SJ and XM, as RoleUserBean.DataBean, though declared in a
         * different order.
         */
        public static class PowerBean {
            private int XK;
            private int SJ;
            private int XM;

            /**
             * The getter keeps the field's capitals, so the method is getXK, not getXk.
             */
            public int getXK() {
                return XK;
            }

            public void setXK(int XK) {
                this.XK = XK;
            }

            public int getSJ() {
                return SJ;
            }

            public void setSJ(int SJ) {
                this.SJ = SJ;
            }

            public int getXM() {
                return XM;
            }

            public void setXM(int XM) {
                this.XM = XM;
            }
        }

        public static class CityBean {
            private String city;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }
        }

        /**
         * Building entry of the home list: an int id, name, picture and location strings, plus
         * three share_* strings that travel with each building.
         */
        public static class BuildingsBean {
            private int id;
            private String name;
            private String thumb_img;
            private String district;
            private String landmark;
            /**
             * view_uuid is a String, not a number, so it is compared with equals, never with ==.
             */
            private String view_uuid;
            private String share_url;
            private String share_title;
            private String share_content;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public void setThumb_img(String thumb_img) {
                this.thumb_img = thumb_img;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getLandmark() {
                return landmark;
            }

            public void setLandmark(String landmark) {
                this.landmark = landmark;
            }

            public String getView_uuid() {
                return view_uuid;
            }

            public void setView_uuid(String view_uuid) {
                this.view_uuid = view_uuid;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }
        }

        /**
         * Banner entry: an image, a connect string, two share strings and a nested TargetBean.
         */
        public static class BannersBean {
            private int id;
            private String img;
            /**
             * connect and target are both kept side by side; this class does not choose between
             * them.
             */
            private String connect;
            private String share_title;
            private String share_content;
            private TargetBean target;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getConnect() {
                return connect;
            }

            public void setConnect(String connect) {
                this.connect = connect;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            /**
             * Declared inside BannersBean, so it is a different class from PopupBean.TargetBean;
             * code handling both must name each through its outer class, and a value of one cannot
             * be assigned to the other.
             */
            public static class TargetBean {
                /**
                 * type is a String, so any branching on it is a string comparison done by the
                 * caller.
                 */
                private String type;
                private String url;
                /**
                 * The ids are ints that read 0 when absent, so a 0 id cannot be told apart from a
                 * missing one.
                 */
                private int building_id;
                private int brand_id;
                /**
                 * company_id, video_title and video_describe exist only on the banner target, not
                 * on the popup one.
                 */
                private int company_id;
                private String video_title;
                private String video_describe;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getBuilding_id() {
                    return building_id;
                }

                public void setBuilding_id(int building_id) {
                    this.building_id = building_id;
                }

                public int getBrand_id() {
                    return brand_id;
                }

                public void setBrand_id(int brand_id) {
                    this.brand_id = brand_id;
                }

                public int getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(int company_id) {
                    this.company_id = company_id;
                }

                public String getVideo_title() {
                    return video_title;
                }

                public void setVideo_title(String video_title) {
                    this.video_title = video_title;
                }

                public String getVideo_describe() {
                    return video_describe;
                }

                public void setVideo_describe(String video_describe) {
                    this.video_describe = video_describe;
                }
            }
        }

        /**
         * Popup entry with the same six fields as BannersBean, but its target is the smaller
         * PopupBean.TargetBean.
         */
        public static class PopupBean {
            private int id;
            private String img;
            private String connect;
            private String share_title;
            private String share_content;
            private TargetBean target;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getConnect() {
                return connect;
            }

            public void setConnect(String connect) {
                this.connect = connect;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            /**
             * Four fields only: type, url, building_id and brand_id; company or video data has to
             * come from the banner target.
             */
            public static class TargetBean {
                private String type;
                private String url;
                private int building_id;
                private int brand_id;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getBuilding_id() {
                    return building_id;
                }

                public void setBuilding_id(int building_id) {
                    this.building_id = building_id;
                }

                public int getBrand_id() {
                    return brand_id;
                }

                public void setBrand_id(int brand_id) {
                    this.brand_id = brand_id;
                }
            }
        }

        /**
         * Article entry; category_id and category_name travel together, and created_time stays an
         * unparsed String, so sorting by it compares text.
         */
        public static class ArticleBean {
            private int id;
            private String title;
            private String cover;
            private int category_id;
            private String category_name;
            private String created_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }
        }

        public static class HeadlineBean {
        }

        /**
         * Brand entry linking a brand to a company and a building through int ids, next to the
         * name and brand_name strings.
         */
        public static class BrandsBean {
            private int id;
            private int company_id;
            private int building_id;
            /**
             * name and brand_name are separate fields; this class never fills one from the other.
             */
            private String name;
            private String brand_name;
            private String thumb_img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCompany_id() {
                return company_id;
            }

            public void setCompany_id(int company_id) {
                this.company_id = company_id;
            }

            public int getBuilding_id() {
                return building_id;
            }

            public void setBuilding_id(int building_id) {
                this.building_id = building_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            /**
             * The picture field has the same name, thumb_img, as in BuildingsBean.
             */
            public String getThumb_img() {
                return thumb_img;
            }

            public void setThumb_img(String thumb_img) {
                this.thumb_img = thumb_img;
            }
        }
    }
}
