/*
 * Generic entity service on top of Spring Data's SimpleJpaRepository, adding updates and deletes
 * that report how many rows they affected and 1-based paging returned as a map; the class-level
 * @Transactional runs each public method in a transaction.
 */
package com.github.privoro.jpa.service;

import jakarta.persistence.EntityManager;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.jpa.repository.support.JpaEntityInformation;
import org.springframework.data.jpa.repository.support.SimpleJpaRepository;
import org.springframework.transaction.annotation.Transactional;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 通用实体服务实现
 */
@Transactional
public class JpaServiceImpl<T, ID> extends SimpleJpaRepository<T, ID> implements JpaService<T, ID> {

    private final JpaEntityInformation<T, ID> information;

    public JpaServiceImpl(JpaEntityInformation<T, ID> information, EntityManager em) {
        super(information, em);
        this.information = information;
    }

    @Override
    public List<T> saveAll(Collection<T> entities) {
        return super.saveAll(entities);
    }

    @Override
    public int update(T entity) {
        // Saves only when a row with the entity's id already exists, so update never inserts; a
        // missing row returns 0.
        if (!existsById(information.getId(entity))) {
            return 0;
        }
        save(entity);
        return 1;
    }

    @Override
    public int updateAll(Collection<T> entities) {
        // The sum counts entities whose id existed, e.g. three entities with one unknown id gives
        // 2.
        return entities.stream().mapToInt(this::update).sum();
    }

    @Override
    public int deleteByIds(ID[] ids) {
        // Unknown ids are skipped, so the count returned is rows actually found and deleted;
        // List.of rejects null elements.
        List<T> list = findAllById(List.of(ids));
        deleteAll(list);
        return list.size();
    }

    @Override
    public List<T> findAllById(Collection<ID> ids) {
        return super.findAllById(ids);
    }

    @Override
    public Map<String, Object> page(int pageNum, int pageSize) {
        // pageNum is 1-based: pageNum 2 with pageSize 10 requests index 1, rows 10–19, and pageNum
        // below 1 makes PageRequest throw.
        Page<T> page = findAll(PageRequest.of(pageNum - 1, pageSize));
        return Map.of("total", page.getTotalElements(), "list", page.getContent());
    }
}
